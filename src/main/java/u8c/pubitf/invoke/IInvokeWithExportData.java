/*
 * Contract for reading chosen fields of the rows with given ids from a named table.
 */
package u8c.pubitf.invoke;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IInvokeWithExportData {
	Object[][] exportDatas(Map<String, String> fields, String serverName, String[] ids) throws BusinessException;
}
