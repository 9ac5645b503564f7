package u8c.bs.servlet.service;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import u8c.log.NcLog;

public class BaseServlet {
	/**
	 * 读取请求体(UTF-8)，设置返回为JSON
	 */
	public String buildJson(HttpServletRequest req, HttpServletResponse resp, String className) throws IOException {
		StringBuilder body = new StringBuilder();
		Reader reader = new InputStreamReader(req.getInputStream(), StandardCharsets.UTF_8);
		char[] buffer = new char[4096];
		for (int n; (n = reader.read(buffer)) > 0;) {
			body.append(buffer, 0, n);
		}
		resp.setContentType("application/json;charset=UTF-8");
		NcLog.info(className + ": " + body);
		return body.toString();
	}

	/**
	 * 一条返回结果：状态、信息、单据号
	 */
	public JSONObject formatRSJsonData(String status, String message, String vbillcode) {
		JSONObject data = new JSONObject();
		data.put("status", status);
		data.put("message", message);
		data.put("vbillcode", vbillcode);
		return data;
	}
}
