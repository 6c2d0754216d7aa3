/*
 * Stand-in for the old WeChat SDK's IWXAPI implementation; billing stand-in that answers unpaid:
 * no WeChat is installed (support level 0) and no request reaches it. handleIntent reads WeChat's
 * answer from two int extras of the intent that started the result screen, EXTRA_COMMAND_TYPE
 * (e.g. ConstantsAPI.COMMAND_PAY_BY_WX) and EXTRA_ERR_CODE (default BaseResp.ErrCode.ERR_COMM);
 * an intent without a command type is not WeChat's and is left alone.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXApiImpl implements IWXAPI {
    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    WXApiImpl() {
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return 0;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_COMMAND_TYPE)) {
            return false;
        }
        handler.onResp(new IntentResp(intent.getIntExtra(EXTRA_COMMAND_TYPE, 0),
                intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM)));
        return true;
    }

    private static final class IntentResp extends BaseResp {
        private final int type;

        IntentResp(int type, int errCode) {
            this.type = type;
            this.errCode = errCode;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
