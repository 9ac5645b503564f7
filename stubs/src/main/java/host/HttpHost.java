// Stand-in for the ERP server's HTTP part: serves /service/<class name> by a new instance of that IHttpServletAdaptor.
package host;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nc.bs.framework.adaptor.IHttpServletAdaptor;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class HttpHost {
	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("http.port", 8080)).join();
	}

	public static Server start(int port) throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
				IHttpServletAdaptor adaptor;
				try {
					adaptor = Class.forName(req.getPathInfo().substring(1)).asSubclass(IHttpServletAdaptor.class).newInstance();
				} catch (ReflectiveOperationException | ClassCastException e) {
					resp.sendError(404);
					return;
				}
				try {
					adaptor.doAction(req, resp);
				} catch (javax.servlet.ServletException e) {
					throw new IOException(e);
				}
			}
		}), "/service/*");
		Server server = new Server(port);
		server.setHandler(context);
		server.start();
		return server;
	}
}
