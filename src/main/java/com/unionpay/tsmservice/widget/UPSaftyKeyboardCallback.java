/*
 * Routes a keyboard Handler's messages by what code: 0 fires the show listener, 1 fires the hide
 * listener then the keyboard's hidden hook, 2 records and reports the active editor.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboardCallback
		implements Handler.Callback
{

	UPSaftyKeyboardCallback(UPSaftyKeyboard upsaftykeyboard)
	{
		keyboard = upsaftykeyboard;
	}

	@Override
	public final boolean handleMessage(Message message)
	{
		switch(message.what)
		{
		case 0:
			if(keyboard.showListener != null)
				keyboard.showListener.onShow();
			return true;

		case 1:
			if(keyboard.hideListener != null)
				keyboard.hideListener.onHide();
			keyboard.onKeyboardHidden();
			return true;

		case 2:
			// arg1 carries the index of the editor that became active
			if(keyboard.editorChangedListener != null)
			{
				// Stored only when a listener exists, so without one currentEditor keeps its old
				// value.
				keyboard.currentEditor = message.arg1;
				keyboard.editorChangedListener.onEditorChanged(keyboard.currentEditor);
			}
			return true;
		}
		// Returning false lets the Handler fall back to its own handleMessage for unknown codes.
		return false;
	}

	final UPSaftyKeyboard keyboard;
}
