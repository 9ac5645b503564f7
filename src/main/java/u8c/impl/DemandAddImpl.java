/*
 * Receives an HTTP request whose JSON body carries a list of demand entries and stores each entry
 * as a po_demand header row plus its detail rows, all inside one container transaction. doAction
 * checks the token parameter and begins the transaction held in trans. It then parses the text
 * from buildJson and runs checkJson. For each entry it rejects a bill code that already exists
 * (via getPk_demand), resolves codes to ids through GetBaseDAOUtil and inserts the header and
 * detail value objects. Every error return after the transaction begins, and the catch block,
 * rolls back, so a request stores all of its entries or none.
 */
package u8c.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.sqlserver.jdbc.StringUtils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.UserTransaction;

import nc.bs.dao.BaseDAO;
import nc.bs.framework.adaptor.IHttpServletAdaptor;
import nc.bs.framework.common.NCLocator;
import nc.itf.uap.IUAPQueryBS;
import nc.jdbc.framework.SQLParameter;
import nc.jdbc.framework.processor.ColumnProcessor;
import nc.vo.pub.lang.UFDate;

import u8c.bs.servlet.service.BaseServlet;
import u8c.bs.servlet.service.GetBaseDAOUtil;
import u8c.log.NcLog;
import u8c.vo.DemandBVO;
import u8c.vo.DemandVO;

public class DemandAddImpl extends BaseServlet implements IHttpServletAdaptor{
	/**
	 * Looked up once when the object is created and used only by getPk_demand for the
	 * duplicate-code query; all inserts go through dao instead.
	 */
	private IUAPQueryBS iuap = (IUAPQueryBS) NCLocator.getInstance().lookup(IUAPQueryBS.class);
	BaseDAO dao = new BaseDAO();
	/**
	 * Holds the transaction begun in doAction so that each early return and the catch block roll
	 * back the same unit of work.
	 */
	UserTransaction trans ;

	@Override
	public void doAction(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		
		try {
			JSONObject returnobj = new JSONObject();
			JSONArray result = new JSONArray();
			JSONArray errMessage = new JSONArray();
			String token = req.getParameter("token");
			// token为空或不匹配时返回错误数据
			if (token == null || token.equals("") || !"".equals(token)) {
				errMessage.add(formatRSJsonData("","",""));
				returnobj.put("info", "");
				returnobj.put("errMessage", "");
				returnobj.put("result", errMessage);
				resp.getWriter().write(returnobj.toString());
				NcLog.info(returnobj.toString());
				return;
			}
			
			trans =  (UserTransaction) NCLocator.getInstance().lookup(UserTransaction.class);
			trans.begin();
			
			// The transaction is already open here, so a failure while building or parsing the
			// request body reaches the catch block, which rolls back.
			String createStr = buildJson(req, resp, this.getClass().getName());
			JSONObject json = JSON.parseObject(createStr);
			
			// checkJson returns null only when every entry passed; any non-null text is reported
			// as the error and the transaction is rolled back before returning.
			String checkresult = checkJson(json);
			if(checkresult != null)
			{
				errMessage.add(formatRSJsonData("",checkresult,""));
				returnobj.put("info", "");
				returnobj.put("errMessage", checkresult);
				returnobj.put("result", errMessage);
				resp.getWriter().write(returnobj.toString());
				NcLog.info(returnobj.toString());
				trans.rollback();
				return;
			}
			
			JSONArray bodyArray = json.getJSONArray("result");
			for (Object bodyItem : bodyArray) { 
				JSONObject bodyObject = JSONObject.parseObject(bodyItem.toString());

				String pk_corp = bodyObject.getString("pk_corp");
				String vbillcode = bodyObject.getString("vbillcode");
				// A non-empty key means a live row already has this bill code, so the whole
				// request is rolled back, including entries inserted earlier in this loop.
				String pk_demandOld = getPk_demand(vbillcode);
				if (!StringUtils.isEmpty(pk_demandOld)) {
					errMessage.add(formatRSJsonData("", vbillcode + "", "").toString());
					returnobj.put("info", "");
					returnobj.put("errMessage", vbillcode + "");
					returnobj.put("result", errMessage);
					resp.getWriter().write(returnobj.toString());
					NcLog.info(returnobj.toString());
					trans.rollback();
					return;
				}
				String dbilldate = bodyObject.getString("dbilldate");
				String billmaker = GetBaseDAOUtil.getUserid(bodyObject.getString("billmaker"));
				if(billmaker.equals("")){
					errMessage.add(formatRSJsonData("","" + bodyObject.getString("billmaker") + "","").toString());
					returnobj.put("info", "");
					returnobj.put("errMessage", "" + bodyObject.getString("billmaker") + "");
					returnobj.put("result", errMessage);
					resp.getWriter().write(returnobj.toString());
					NcLog.info(returnobj.toString());
					trans.rollback();
					return;
				}

				// Worker and department codes are resolved without an emptiness check, so whatever
				// the lookups return is stored as is.
				String workmanid = GetBaseDAOUtil.getPsndocid(bodyObject.getString("workmanid"));
				String plandeptid = GetBaseDAOUtil.getDeptdocid(bodyObject.getString("plandeptid"));
				String vnote = bodyObject.getString("vnote");
			
				DemandVO headvo = new DemandVO();
				headvo.setPk_corp(pk_corp);
				headvo.setVbillcode(vbillcode);
				headvo.setDbilldate(new UFDate(dbilldate));
				headvo.setBillmaker(billmaker);
				headvo.setWorkmanid(workmanid);
				headvo.setPlandeptid(plandeptid);
				headvo.setVnote(vnote);
				headvo.setBillstatus(8);
				// insertVO returns the key of the new header row; it is set on each detail row
				// below so those rows link back to this header.
				String pk_demand = dao.insertVO(headvo);

				//子表行记录数
				JSONArray inArray = bodyObject.getJSONArray("");
				// An entry without the detail array still gets its header row and a success entry
				// in result.
				if (bodyObject.getJSONArray("") != null) {
					for (int i = 0; i < inArray.size(); i++) {
						JSONObject injsobj = JSONObject.parseObject(inArray.get(i).toString());
						
						String prjcode = injsobj.getString("prjcode");
						// Project name and type fields are looked up from the project code, and
						// the material's name, spec, model, width, height and unit from the
						// material code, so a request only needs to send the codes.
						String prjname = GetBaseDAOUtil.getprojectname(prjcode);
						String prjtypecode = GetBaseDAOUtil.getprjtypecode(prjcode);
						String prjtypename = GetBaseDAOUtil.getprjtypename(prjcode);
						String vbatchcode = injsobj.getString("vbatchcode");
						String cmaterialcode = injsobj.getString("cmaterialcode");
						String cmaterialname = GetBaseDAOUtil.getinvname(cmaterialcode);
						String spec = GetBaseDAOUtil.getinvspec(cmaterialcode);
						String model = GetBaseDAOUtil.getinvtype(cmaterialcode);
						String width = GetBaseDAOUtil.getwidth(cmaterialcode);
						String height = GetBaseDAOUtil.getheight(cmaterialcode);
						String unitid = GetBaseDAOUtil.getmeasname(cmaterialcode);
						DemandBVO bodyvo = new DemandBVO();
						bodyvo.setPrjcode(prjcode);
						bodyvo.setPrjname(prjname);
						bodyvo.setPrjtypecode(prjtypecode);
						bodyvo.setPrjtypename(prjtypename);
						bodyvo.setVbatchcode(vbatchcode);
						bodyvo.setCmaterialcode(cmaterialcode);
						bodyvo.setCmaterialname(cmaterialname);
						bodyvo.setSpec(spec);
						bodyvo.setModel(model);
						bodyvo.setWidth(width);
						bodyvo.setHeight(height);
						bodyvo.setUnitid(unitid);
						bodyvo.setPk_demand(pk_demand);
						
						dao.insertVO(bodyvo);
					}
				}
				// Only the bill code of each stored entry is reported back, in request order.
				result.add(formatRSJsonData("", "", vbillcode));
			}
			
			returnobj.put("info", "");
			returnobj.put("errMessage", "");
			returnobj.put("result", result);
			// 提交事务
			trans.commit();
			resp.getWriter().write(returnobj.toString());
			NcLog.info(returnobj.toString());
		} catch (Exception e) {
			// Rollback is wrapped in its own try because it can itself fail; its error is only
			// printed so that the error response is still sent.
			try {
				trans.rollback();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// New response objects are built because those of the try block are out of scope here;
			// the exception message becomes errMessage.
			JSONArray errMessage = new JSONArray();
			JSONObject returnobj = new JSONObject();
			errMessage.add(formatRSJsonData("", e.getMessage(), "").toString());
			returnobj.put("info", "");
			returnobj.put("errMessage", e.getMessage());
			returnobj.put("result", errMessage);
			resp.getWriter().write(returnobj.toString());
			NcLog.info(returnobj.toString());
		}
		
		
	}

	public String getPk_demand(String vbillcode) throws Exception {
		// isnull(dr,0) = 0 treats a null dr the same as 0, so rows whose dr holds any other value
		// do not count as existing.
		String sql = "select pk_demand from po_demand where vbillcode = ? and isnull(dr,0) = 0";
		SQLParameter param = new SQLParameter();
		// String.valueOf turns a null code into the text "null", so the query still runs with a
		// bound string.
		param.addParam(String.valueOf(vbillcode));
		String pk_demand = (String)iuap.executeQuery(sql,param,new ColumnProcessor());
		// No matching row yields null from ColumnProcessor, which is normalized here so callers
		// can test the result with isEmpty.
		if (pk_demand == null){
			pk_demand = "";
		}
		return pk_demand;
	}
	
	/**
	 * 参数检查
	 */
	private String checkJson(JSONObject json) throws Exception {

		StringBuffer msgs = new StringBuffer();

		// Starts true and flips to false on the first problem found; it means the input is valid,
		// despite its name.
		boolean empty = true;		
		 
		// A missing result array stops the check at once; the returned text is non-null, so
		// doAction treats it as a failure.
		if(json.getJSONArray("result") == null){
			empty = false;
			msgs.append("");
			return msgs.toString();
		}
		
		JSONArray bodyArray = json.getJSONArray("result");
		
		String items = "";
		
		for(int i=0;i<bodyArray.size();i++){
			JSONObject bodyObject = bodyArray.getJSONObject(i);  
			
			// Each entry must carry these four keys; every missing or empty one is listed by name
			// inside braces, after a prefix holding the entry's one-based position (i+1).
			String head[] = {"vbillcode","pk_corp","billmaker","dbilldate"};
			msgs.append("\ufffd\ufffd" + (i+1) + "\ufffd\ufffd\ufffd\u0377\ufffd\ufffd{");
			for(String key : head){
				if(StringUtils.isEmpty(bodyObject.getString(key))){
					empty = false;
					msgs.append("'"+ key+ "' ");
				}
			}
			msgs.append("}");
			
			// The detail array is looked up under the key held in items; if it is missing, the
			// entry's position is recorded.
			JSONArray inArray = bodyObject.getJSONArray(items);
			if(inArray == null){
				empty = false;
				msgs.append("\ufffd\ufffd" + (i+1) +"" );
			}
		}
		// The buffer also holds the prefix and braces of entries that passed, so when any entry
		// fails, the returned text covers every entry.
		if(!empty){
			return msgs.toString();
		}
		return null;
	}
}
