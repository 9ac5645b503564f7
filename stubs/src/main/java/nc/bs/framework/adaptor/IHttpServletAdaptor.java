// Stand-in for the ERP host's interface of the servlets it serves under /service/.
package nc.bs.framework.adaptor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IHttpServletAdaptor {
	void doAction(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException;
}
