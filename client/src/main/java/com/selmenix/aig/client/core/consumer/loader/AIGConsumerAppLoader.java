/*
 * Sets up the consumer side by creating the application, registry and consumer configs in turn
 * through their factories. Each factory keeps only its first result, so repeated init calls leave
 * the first setup in place.
 */
package com.selmenix.aig.client.core.consumer.loader;

import com.selmenix.aig.client.core.bean.AIGApplicationConfig;
import com.selmenix.aig.client.core.bean.AIGConsumerConfig;
import com.selmenix.aig.client.core.bean.AIGRegistryConfig;
import com.selmenix.aig.client.core.consumer.factory.ApplicationConfigFactory;
import com.selmenix.aig.client.core.consumer.factory.ConsumerConfigFactory;
import com.selmenix.aig.client.core.consumer.factory.RegistryConfigFactory;

public class AIGConsumerAppLoader {


    /**
     * Passes null for the consumer config, leaving the choice of fallback values to
     * ConsumerConfigFactory.
     */
    public void init(AIGApplicationConfig applicationConfig, AIGRegistryConfig registryConfig){
        init(applicationConfig,registryConfig,null);
    }


    public void init(AIGApplicationConfig applicationConfig,
                     AIGRegistryConfig registryConfig,
                     AIGConsumerConfig consumerConfig){

        ApplicationConfigFactory.create(applicationConfig);
        RegistryConfigFactory.create(registryConfig);
        ConsumerConfigFactory.create(consumerConfig);

    }

}
