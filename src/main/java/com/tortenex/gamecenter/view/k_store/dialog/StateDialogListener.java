/*
 * Callbacks a store dialog uses to report cancellation, the chosen type or state, and saved
 * delivery or contact details.
 */
package com.tortenex.gamecenter.view.k_store.dialog;

public interface StateDialogListener {

    void    onCancel();

    void    onTypeSelected(int type);

    void    onDeliveryInfoSaved(String receiverName, String receiverPhone, String receiverAddress);

    void    onContactInfoSaved(String receiverName, String receiverPhone, String receiverQQ);

    void    onStateSelected(int state);

}
