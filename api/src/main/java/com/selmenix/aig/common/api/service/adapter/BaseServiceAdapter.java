/*
 * Abstract base that lets subclasses implement only the list-only invoke.
 */
package com.selmenix.aig.common.api.service.adapter;

import com.selmenix.aig.common.api.service.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 系统基础处理服务的默认适配器
 */
public abstract class BaseServiceAdapter implements BaseService{
    public List<Map<String, Object>> invoke(String jsonParam, List<Map<String, Object>> params) {
        // The jsonParam string is discarded; params go straight through.
        return invoke(params);
    }
}
