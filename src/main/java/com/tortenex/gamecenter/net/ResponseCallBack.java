package com.tortenex.gamecenter.net;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unpacks the ResponseData envelope. Success (error 1) gives onSuccess(cpi, data); a server refusal
 * gives onFailure(error, msg, ...); a transport or HTTP failure gives onFailure(1, ...). Nothing is
 * delivered for a cancelled call or once isAlive() is false. getMessage() gives the msg of the
 * reply being delivered.
 */
public abstract class ResponseCallBack<T> implements Callback<ResponseData<T>> {

    private String message;

    public abstract void onSuccess(int code, T data);

    public abstract void onFailure(int code, String msg, Throwable error);

    public abstract boolean isAlive();

    @Override
    public void onResponse(Call<ResponseData<T>> call, Response<ResponseData<T>> response) {
        if (call.isCanceled() || !isAlive()) {
            return;
        }
        ResponseData<T> body = response.body();
        message = body != null ? body.getMsg() : null;
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new RuntimeException("Unexpected code: " + response.code()));
        } else if (body.getError() == 1) {
            onSuccess(body.getCpi(), body.getData());
        } else {
            onFailure(body.getError(), body.getMsg(), new RuntimeException(body.getMsg()));
        }
    }

    @Override
    public void onFailure(Call<ResponseData<T>> call, Throwable t) {
        if (call.isCanceled() || !isAlive()) {
            return;
        }
        message = null;
        onFailure(1, App.getContext().getString(R.string.toast_net_error), t);
    }

    public String getMessage() {
        return message;
    }
}
