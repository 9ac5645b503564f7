/*
 * Contract for listing the fields of a billmark as code-to-label pairs.
 */
package u8c.pubitf.query;

import java.util.Map;

import nc.vo.pub.BusinessException;

public interface IQueryAPIDataEntity {
	Map<String, String> queryPropertyByBillmark(String billmark) throws BusinessException;
}
