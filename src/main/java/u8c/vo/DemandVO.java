/*
 * Value object for rows of table po_demand, keyed by pk_demand, a field name that DemandBVO
 * carries too.
 */
package u8c.vo;

import nc.vo.pub.SuperVO;
import nc.vo.pub.lang.UFDate;

public class DemandVO extends SuperVO {
	/**
	 * No setter; getPKFieldName names this field as the key.
	 */
	private String pk_demand;
	private String pk_corp;
	private String vbillcode;
	private UFDate dbilldate;
	private String billmaker;
	private String workmanid;
	private String plandeptid;
	private String vnote;
	/**
	 * An Integer, so an unset status stays null; the setter takes an int, so once set the status
	 * can't go back to null.
	 */
	private Integer billstatus;

	public void setPk_corp(String pk_corp) { this.pk_corp = pk_corp; }
	public void setVbillcode(String vbillcode) { this.vbillcode = vbillcode; }
	public void setDbilldate(UFDate dbilldate) { this.dbilldate = dbilldate; }
	public void setBillmaker(String billmaker) { this.billmaker = billmaker; }
	public void setWorkmanid(String workmanid) { this.workmanid = workmanid; }
	public void setPlandeptid(String plandeptid) { this.plandeptid = plandeptid; }
	public void setVnote(String vnote) { this.vnote = vnote; }
	public void setBillstatus(int billstatus) { this.billstatus = billstatus; }

	public String getTableName() { return "po_demand"; }
	public String getPKFieldName() { return "pk_demand"; }
}
