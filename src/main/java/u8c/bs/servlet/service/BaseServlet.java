/*
 * Shared steps for JSON services: one reads and logs the whole request body and sets a UTF-8 JSON
 * reply type, and the other builds a reply object.
 */
package u8c.bs.servlet.service;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import u8c.log.NcLog;

public class BaseServlet {
	public String buildJson(HttpServletRequest req, HttpServletResponse resp, String className) throws IOException {
		// Must come before getReader, since the reader's decoding is fixed when it is first
		// obtained.
		req.setCharacterEncoding("UTF-8");
		String body = req.getReader().lines().collect(Collectors.joining("\n"));
		resp.setContentType("application/json;charset=UTF-8");
		NcLog.info(className + ": " + body);
		return body;
	}

	public JSONObject formatRSJsonData(String status, String message, String vbillcode) {
		return new JSONObject().fluentPut("status", status).fluentPut("message", message).fluentPut("vbillcode", vbillcode);
	}
}
