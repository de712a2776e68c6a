/*
 * Builds the shared ConsumerConfig once, on the first create call. It also keeps the user name and
 * password that config was made from, for callers that need the raw credentials. All getters
 * return null until create has run.
 */
package com.selmenix.aig.client.core.consumer.factory;

import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.config.ConsumerConfig;
import com.selmenix.aig.client.core.bean.AIGConsumerConfig;
import com.selmenix.aig.common.utils.string.StringUtils;

public class ConsumerConfigFactory {


    private static String userName = null;
    private static String password = null;
    private static ConsumerConfig consumerConfig = null;

    private ConsumerConfigFactory(){}

    public static String getUserName() {
        return userName;
    }

    public static String getPassword() {
        return password;
    }

    public static ConsumerConfig getConsumerConfig() {
        return consumerConfig;
    }

    public static void create(AIGConsumerConfig config){
        if(StringUtils.isEmpty(consumerConfig)){
            // The lock is ApplicationConfigFactory.class, so this block cannot run while
            // ApplicationConfigFactory.create is inside its own lock.
            synchronized (ApplicationConfigFactory.class){
                if(StringUtils.isEmpty(consumerConfig)){
                    init(config);
                }
            }
        }
    }

    private static void init(AIGConsumerConfig config){
        // The fallback reads dubbo.consumer.userName and dubbo.consumer.password from the Dubbo
        // properties.
        if(StringUtils.isEmpty(config)){
            String consumerUserName = ConfigUtils.getProperty("dubbo.consumer.userName");
            String consumerPassword = ConfigUtils.getProperty("dubbo.consumer.password");
            config = new AIGConsumerConfig(consumerUserName,consumerPassword);
        }
        // The credentials are copied from the same config that is wrapped, so the getters match
        // what consumerConfig was built from.
        userName = config.getUserName();
        password = config.getPassword();
        consumerConfig = config.wrapperConsumerConfig();
    }




}
