package com.selmenix.aig.common.api.service;

import java.util.List;
import java.util.Map;

/**
 * 系统基础处理服务接口
 */
public interface BaseService {
    /**
     * 处理请求
     */
    public List<Map<String, Object>> invoke(List<Map<String, Object>> params);

    /**
     * 处理请求（带参数）
     */
    public List<Map<String, Object>> invoke(String jsonParam, List<Map<String, Object>> params);
}
