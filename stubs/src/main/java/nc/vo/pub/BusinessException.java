// Stand-in for the ERP host's checked business error.
package nc.vo.pub;

public class BusinessException extends Exception {
	public BusinessException(String message) {
		super(message);
	}
}
