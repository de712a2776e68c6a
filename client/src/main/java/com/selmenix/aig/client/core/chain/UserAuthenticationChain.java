/*
 * Checks caller credentials passed as invocation attachments, but only when the auth attachment
 * reads "true" in any case or a user name attachment is present. Calls with neither attachment
 * pass without checks. Otherwise a password must be present, and a UserInfoVo built from the URL,
 * user name and password must resolve through ServiceAuthNotify to an entry with use flag "1".
 */
package com.selmenix.aig.client.core.chain;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.AIGContants;
import com.selmenix.aig.client.core.busi.notify.ServiceAuthNotify;
import com.selmenix.aig.client.core.busi.vo.UserInfoVo;
import com.selmenix.aig.common.utils.string.StringUtils;

import org.apache.log4j.Logger;

public class UserAuthenticationChain implements Chain {

    private final static Logger logger = Logger.getLogger(UserAuthenticationChain.class);

    @Override
    public void doChain(Invoker<?> invoker, Invocation invocation) {

        String isAuth = invocation.getAttachment(AIGContants.AIG_IS_AUTH);
        if(logger.isDebugEnabled()){
            logger.debug("isAuth = "+isAuth);
        }
        String userName = invocation.getAttachment(AIGContants.AIG_USER_NAME);
        if(logger.isDebugEnabled()){
            logger.debug("userName = "+userName);
        }
        // For example, an auth value of "TRUE" or a user name of "a" triggers the check, while an
        // auth value of "false" with no user name skips it.
        if(Boolean.TRUE.toString().equalsIgnoreCase(isAuth)||!StringUtils.isEmpty(userName)){
            String password = invocation.getAttachment(AIGContants.AIG_USER_PASSWORD);
            // A missing or empty password is rejected before any lookup is made.
            if(StringUtils.isEmpty(password)){
                throw new RpcException("Invalid user! Forbid invoke remote service " + invocation.getInvoker().getInterface()
                        + " method " + invocation.getMethodName() + "() from consumer "
                        + RpcContext.getContext().getRemoteHost() + " to provider " + RpcContext.getContext().getLocalHost());
            }

            // When only the auth flag triggered the check, the user name here may be null or
            // empty.
            UserInfoVo userInfo = new UserInfoVo(invocation.getInvoker().getUrl(),userName,password);
            userInfo = ServiceAuthNotify.getInstance().get(userInfo);
            if(StringUtils.isEmpty(userInfo) || !"1".equals(userInfo.getUseFlag())){
                // The rejection message ends with the version parameter of the invoker URL.
                throw new RpcException("内部认证错误。请配置相关业务功能权限."+invocation.getInvoker().getUrl().getParameter(Constants.VERSION_KEY));
            }
        }
    }
}
