/*
 * Contract for fetching template bytes and importing a string grid into a named table.
 */
package u8c.pubitf.invoke;

import java.io.IOException;

import nc.vo.pub.BusinessException;

public interface IInvokeWithExcel {
	byte[] downloadFile(String filePath) throws IOException;

	String importDatas(String serverName, String[][] datas) throws BusinessException;
}
