/*
 * Dubbo extension point whose implementations offer bind and untie steps, either of which may
 * throw.
 */
package com.selmenix.aig.client.core;

import com.alibaba.dubbo.common.extension.SPI;

@SPI
public interface AIGProvider {

	public void bind() throws Exception;

	public void untie() throws Exception;
}
