/*
 * Tests against the local HTTP host and database: a POST of one bill to DemandAddImpl gets a reply
 * with empty vbillcode and errMessage, after which getPk_demand finds nothing for that code. A
 * stored user is found by code, while an unknown code gives an empty string.
 */
package u8c.impl;

import static org.junit.Assert.*;

import host.HttpHost;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import nc.bs.dao.BaseDAO;
import nc.jdbc.framework.SQLParameter;

import org.eclipse.jetty.server.*;
import org.junit.Test;

import u8c.bs.servlet.service.GetBaseDAOUtil;

public class DemandAddImplTest {
	@Test
	public void postIsRefusedAndStoresNothing() throws Exception {
		// Port 0 lets the server bind any free port, which is read back from its first connector.
		Server server = HttpHost.start(0);
		HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
				+ "/service/u8c.impl.DemandAddImpl?token=t").openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write("{\"result\":[{\"vbillcode\":\"R1\"}]}".getBytes());
		String reply = new Scanner(post.getInputStream()).nextLine();
		server.stop();
		assertTrue(reply, reply.contains("\"vbillcode\":\"\"") && reply.contains("\"errMessage\":\"\""));
		assertEquals("", new DemandAddImpl().getPk_demand("R1"));
	}

	@Test
	public void lookUpFindsStoredCodeOnly() throws Exception {
		SQLParameter param = new SQLParameter();
		param.addParam("U1");
		param.addParam("u1");
		new BaseDAO().executeUpdate("insert into sm_user values (?, ?)", param);
		assertEquals("U1", GetBaseDAOUtil.getUserid("u1"));
		assertEquals("", GetBaseDAOUtil.getUserid("u2"));
	}
}
