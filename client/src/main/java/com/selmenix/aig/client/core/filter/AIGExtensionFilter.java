/*
 * Wraps each provider call with a per-service lookup: a ServiceVo built from the invoker's URL
 * serves as the key into the UserFilterNotify singleton, and the entry it returns supplies the
 * before and after values checked on either side of the downstream invoke.
 */
package com.selmenix.aig.client.core.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;
import com.selmenix.aig.client.core.busi.notify.UserFilterNotify;
import com.selmenix.aig.client.core.busi.vo.ServiceVo;
import com.selmenix.aig.common.utils.string.StringUtils;

import org.apache.log4j.Logger;

@Activate(group = Constants.PROVIDER, order = 3)
public class AIGExtensionFilter implements Filter {

    private static final Logger logger = Logger.getLogger(AIGExtensionFilter.class);

    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
        // Only logs the configured before and after values at debug level. The invocation is
        // passed through unchanged. Order 3 places it inside the authentication filter.
        ServiceVo vo = UserFilterNotify.getInstance().get(new ServiceVo(invoker.getUrl()));
        // The entry itself is checked first, so a service with no entry never reaches getBefore().
        if (!StringUtils.isEmpty(vo) && !StringUtils.isEmpty(vo.getBefore())) {
            if (logger.isDebugEnabled())
                logger.debug("用户自定义过滤器 前方执行前 " + vo.getBefore());
        }

        // An exception from the downstream call propagates straight out, and the after step does
        // not run.
        Result result = invoker.invoke(invocation);

        if (!StringUtils.isEmpty(vo) && !StringUtils.isEmpty(vo.getAfter())) {
            if (logger.isDebugEnabled())
                logger.debug("用户自定义过滤器 前方执行前 " + vo.getAfter());
        }
        return result;
    }
}
