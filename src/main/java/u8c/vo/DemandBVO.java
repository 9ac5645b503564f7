/*
 * Value object for rows of table po_demand_b, keyed by pk_demand_b. It also carries pk_demand, the
 * same name as DemandVO's key field. The class has setters only and no getters.
 */
package u8c.vo;

import nc.vo.pub.SuperVO;

public class DemandBVO extends SuperVO {
	/**
	 * No setter; getPKFieldName names this field as the key.
	 */
	private String pk_demand_b;
	private String pk_demand;
	/**
	 * prjname, prjtypecode and prjtypename match the columns GetBaseDAOUtil reads from bd_project
	 * by prjcode.
	 */
	private String prjcode;
	private String prjname;
	private String prjtypecode;
	private String prjtypename;
	private String vbatchcode;
	private String cmaterialcode;
	private String cmaterialname;
	private String spec;
	private String model;
	private String width;
	private String height;
	private String unitid;

	public void setPk_demand(String pk_demand) { this.pk_demand = pk_demand; }
	public void setPrjcode(String prjcode) { this.prjcode = prjcode; }
	public void setPrjname(String prjname) { this.prjname = prjname; }
	public void setPrjtypecode(String prjtypecode) { this.prjtypecode = prjtypecode; }
	public void setPrjtypename(String prjtypename) { this.prjtypename = prjtypename; }
	public void setVbatchcode(String vbatchcode) { this.vbatchcode = vbatchcode; }
	public void setCmaterialcode(String cmaterialcode) { this.cmaterialcode = cmaterialcode; }
	public void setCmaterialname(String cmaterialname) { this.cmaterialname = cmaterialname; }
	public void setSpec(String spec) { this.spec = spec; }
	public void setModel(String model) { this.model = model; }
	public void setWidth(String width) { this.width = width; }
	public void setHeight(String height) { this.height = height; }
	public void setUnitid(String unitid) { this.unitid = unitid; }

	public String getTableName() { return "po_demand_b"; }
	public String getPKFieldName() { return "pk_demand_b"; }
}
