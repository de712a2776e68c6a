package com.selmenix.aig.common.utils.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;

public class FJsonUtil {
	
	/**
	 * 对象转JSON字符串
	 * 
	 * @param obj
	 * @return
	 */
	public static String obj2Json(Object obj) {
		return JSON.toJSONString(obj);
	}
	/**
	 * 将给定JSON字符串转换为指定的类型对象
	 * 
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> T json2Obj(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
	
	/**
	 * 将给定JSON字符串转换为指定的类型对象
	 * 
	 * @param json
	 * @param typeOfT
	 * @return
	 */
	
	public static <T> T json2Obj(String json, Type typeOfT) {
		// This overload takes a Type, so generic targets such as a parameterized List can be
		// named, which a Class cannot express.
		return JSON.parseObject(json,typeOfT);
	}
	/**
	 * 将JSON Array字符串转换为指定的类型对象
	 * 
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> json2Array(String json, Class<T> clazz) {
		// Expects a JSON array string; each element becomes a clazz instance.
		return JSON.parseArray(json, clazz);
	}

}
