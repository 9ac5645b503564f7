// Stand-in for the ERP server's HTTP part: /service/<class name> runs a new IHttpServletAdaptor of that class.
package host;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.*;

import nc.bs.framework.adaptor.IHttpServletAdaptor;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Runs Jetty, by default on port 8080; each /service/<class> request reflectively creates that
 * IHttpServletAdaptor and calls doAction, or answers 404.
 */
public class HttpHost {
	public static void main(String[] args) throws Exception {
		start(Integer.getInteger("http.port", 8080)).join();
	}

	public static Server start(int port) throws Exception {
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
				try {
					Class.forName(req.getPathInfo().substring(1)).asSubclass(IHttpServletAdaptor.class).newInstance().doAction(req, resp);
				} catch (ReflectiveOperationException | ClassCastException e) {
					resp.sendError(404);
				}
			}
		}), "/service/*");
		Server server = new Server(port);
		server.setHandler(context);
		server.start();
		return server;
	}
}
