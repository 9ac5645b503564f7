/*
 * Drives the client-side Excel exchange for a Swing container. It saves a template file fetched
 * from a server service, reads a chosen workbook into a string grid for an import service, and
 * writes the server's export rows for selected ids into a new workbook. All file dialogs share one
 * lazily built chooser, whose starting location comes from a cache entry that downLoadDefaultFile
 * writes. selectedFile carries the last chosen file into the next import dialog.
 * onExportDataSetting fetches the field list and builds its settings dialog once per instance, and
 * exportExcelData runs only when the export cache holds a field template for the bill mark.
 */
package u8c.ui.excel;

import convert.handler.ReadExcel;

import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.swing.filechooser.FileFilter;

import nc.bs.framework.common.NCLocator;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIFileChooser;
import nc.vo.cache.CacheManager;
import nc.vo.cache.ICache;
import nc.vo.cache.config.CacheConfig;
import nc.vo.pfxx.util.FileUtils;
import nc.vo.pub.BusinessException;

import org.apache.poi.ss.usermodel.Workbook;

import u8c.pubitf.invoke.IInvokeWithExcel;
import u8c.pubitf.invoke.IInvokeWithExportData;
import u8c.pubitf.query.IQueryAPIDataEntity;

public class ExcelFileProcess {
	/**
	 * Built on the first onExportDataSetting call and reused afterwards, so later calls keep the
	 * first call's bill mark and required fields.
	 */
	private ExportDataDialog dlg;
	/**
	 * Field list fetched by onExportDataSetting and reused by later calls, whatever bill mark they
	 * pass.
	 */
	private Map<String, String> allFields;

	/**
	 * Public, static and mutable, so a change affects every instance; exportExcelData appends it
	 * to save paths that don't already end with it.
	 */
	public static String SUFFIX = "";

	private UIFileChooser chooser;

	/**
	 * Owner of every dialog shown here; it stays null when the no-argument constructor is used.
	 */
	private Container parent;

	/**
	 * Last file saved by downLoadDefaultFile or opened by an import; it becomes the starting
	 * directory of the next import dialog.
	 */
	private File selectedFile;

	public ExcelFileProcess() {
	}

	public ExcelFileProcess(Container parent) {
		this.parent = parent;
	}

	/**
	 * 下载示例文件
	 */
	public void downLoadDefaultFile(String filePath) {
		// The server file path doubles as the suggested save name and is later passed unchanged to
		// downloadFile, so the chosen save location does not change what is fetched.
		getFileChooser().setSelectedFile(new File(filePath));// 设置默认文件名--重点
		int result = getFileChooser().showSaveDialog(parent);
		// 取消
		if (UIFileChooser.CANCEL_OPTION == result) {
			return;
		}
		File file = getFileChooser().getSelectedFile();
		if (file == null) {
			// 请选择路径
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000030"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000031"));
		}

		String path = file.getAbsolutePath();
		if (!path.endsWith(SUFFIX)) {
			if (!path.endsWith("")) {
				path = path + SUFFIX;
			}
		}
		File saveFile = new File(path);
		if (saveFile.exists()) {
			int yesno = MessageDialog.showYesNoDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000030"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000032"));
			// 不覆盖
			if (8 == yesno) {
				return;
			}
		}
		// The chosen path goes into the same cache region and key that getFileChooser reads, but
		// that read happens only when a chooser is first built, so the path affects later choosers
		// and not this one.
		CacheConfig cacheConfig = new CacheConfig();
		cacheConfig.setRegionName("HIDE_ITEM_CACHE");
		cacheConfig.setCacheType(4);
		ICache cache = CacheManager.getInstance().getCache(cacheConfig);
		cache.put("downfilepath", path);
		selectedFile = new File(path);
		IInvokeWithExcel service = (IInvokeWithExcel) NCLocator.getInstance().lookup(IInvokeWithExcel.class);
		try {
			// Only IOException is caught here; other exceptions from the service call propagate to
			// the caller.
			byte[] bytes = service.downloadFile(filePath);
			FileUtils.writeBytesToFile(bytes, path);
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000033"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000034"));
		} catch (IOException e) {
			MessageDialog.showWarningDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000033"), e.getMessage());
		}
	}

	/**
	 * 导入数据excel文件
	 */
	public void importExcelData(String serverName) {
		// 设置默认文件
		getFileChooser().setCurrentDirectory(selectedFile);
		int result = getFileChooser().showOpenDialog(parent);
		// 取消
		if (UIFileChooser.CANCEL_OPTION == result) {
			return;
		}
		// 获得文件
		selectedFile = getFileChooser().getSelectedFile();
		try {
			ReadExcel reader = new ReadExcel();
			// Every cell is read as text into a grid of rows and columns, and the whole grid goes
			// to the server in one importDatas call under serverName.
			String[][] datas = reader.readDataFromFile(selectedFile);
			IInvokeWithExcel service = (IInvokeWithExcel) NCLocator.getInstance().lookup(IInvokeWithExcel.class);
			service.importDatas(serverName, datas);
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000035"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000036"));
		} catch (Exception ex) {
			MessageDialog.showErrorDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000035"),
					ex.getMessage());
		}
	}

	/**
	 * 导入数据excel文件
	 */
	public String importExcelDataHaveReturn(String serverName) {
		// 设置默认文件
		getFileChooser().setCurrentDirectory(selectedFile);
		int result = getFileChooser().showOpenDialog(parent);
		// 取消
		if (UIFileChooser.CANCEL_OPTION == result) {
			return null;
		}
		// 获得文件
		selectedFile = getFileChooser().getSelectedFile();
		// Same flow as importExcelData, but this method hands back the service's reply; null means
		// the dialog was cancelled or the import failed after its error dialog was shown.
		try {
			ReadExcel reader = new ReadExcel();
			String[][] datas = reader.readDataFromFile(selectedFile);
			IInvokeWithExcel service = (IInvokeWithExcel) NCLocator.getInstance().lookup(IInvokeWithExcel.class);
		    return service.importDatas(serverName, datas);
		} catch (Exception ex) {
			MessageDialog.showErrorDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000035"),
					ex.getMessage());
		}
		return null;
	}
	/**
	 * 导出数据excel文件
	 */
	public void exportExcelData(String billmark, String serverName, String[] ids) throws IOException,
			BusinessException {
		// 获得选中的数据
		if (ids == null || ids.length == 0) {
			// "请先选择明细数据再导出！"
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000037"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000038"));
			return;// 需要选择数据
		}
		// 判断是否有数据设置模板
		Map<String, String> fieldsData = (Map<String, String>) new ExportDataCache().getExportFieldsCache().get(
				"FIELDS_DATAS_" + billmark);
		// The template is looked up under FIELDS_DATAS_ plus the bill mark; without it nothing is
		// exported.
		if (fieldsData == null) {
			// "未设置数据模板不允许导出！"
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000037"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000039"));
			return;
		}
		getFileChooser().setSelectedFile(new File("default.xlsx"));// 设置默认文件名--重点
		int result = getFileChooser().showSaveDialog(parent);
		// 取消
		if (UIFileChooser.CANCEL_OPTION == result) {
			return;
		}
		File file = getFileChooser().getSelectedFile();
		if (file == null) {
			// 请选择路径
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000030"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000031"));
		}

		String path = file.getAbsolutePath();
		if (!path.endsWith(SUFFIX)) {
			path = path + SUFFIX;
		}
		File saveFile = new File(path);
		if (saveFile.exists()) {
			int yesno = MessageDialog.showYesNoDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000030"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000032"));
			// 不覆盖
			if (8 == yesno) {
				return;
			}
		}
		// 调用服务从服务器获取数据
		IInvokeWithExportData service = (IInvokeWithExportData) NCLocator.getInstance().lookup(IInvokeWithExportData.class);
		// Exceptions from the export service and from writing the workbook are not caught here and
		// reach the caller through the throws clause.
		Object[][] exportData = service.exportDatas(fieldsData, serverName, ids);
		// 导出
		WriteToExcel write = new WriteToExcel();
		Workbook workbook = write.putArrayToWorkbook(exportData);
		// The workbook goes to the file picked in the dialog, and its bytes are then copied to
		// path; the two differ only when SUFFIX was appended, in which case both files end up on
		// disk.
		write.writeToFile(file, workbook);
		try {
			byte[] bytes = FileUtils.getByteFromFile(file);
			FileUtils.writeBytesToFile(bytes, path);
			MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000040"), NCLangRes
					.getInstance().getStrByID("excelimport", "UPPexcelimport-000041"));
		} catch (IOException e) {
			MessageDialog.showWarningDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000040"), e
					.getMessage());
		}
	}

	public void onExportDataSetting(String billmark, Map<String, String> mustFields) throws BusinessException {
		// The service is queried only while allFields is still null, so a null reply leads to a
		// fresh query on the next call.
		if (allFields == null) {
			IQueryAPIDataEntity service = (IQueryAPIDataEntity) NCLocator.getInstance().lookup(IQueryAPIDataEntity.class);
			allFields = service.queryPropertyByBillmark(billmark);
			// 读取数据项为空
			if (allFields == null) {
				// "未读取到数据项设置！"
				MessageDialog.showHintDlg(parent, NCLangRes.getInstance().getStrByID("excelimport", "UPPexcelimport-000040"), NCLangRes
						.getInstance().getStrByID("excelimport", "UPPexcelimport-000042"));
			}
		}
		if (dlg == null) {
			dlg = new ExportDataDialog(allFields, mustFields, parent, billmark);
		}
		dlg.showModal();
	}

	/**
	 * 获得文件选择器
	 */
	private UIFileChooser getFileChooser() {
		// Built once per instance, so the cached path sets only the starting location of the first
		// chooser.
		if (chooser == null) {
			// 获取上一次下载的地址
			CacheConfig cacheConfig = new CacheConfig();
			cacheConfig.setRegionName("HIDE_ITEM_CACHE");
			cacheConfig.setCacheType(4);

			ICache cache = CacheManager.getInstance().getCache(cacheConfig);
			Object cachedPath = cache.get("downfilepath");
			if (cachedPath == null) {
				chooser = new UIFileChooser();
			} else {
				chooser = new UIFileChooser(cachedPath.toString());
			}
			chooser.setFileSelectionMode(UIFileChooser.FILES_ONLY);
			chooser.setFileFilter(new FileFilter() {

				@Override
				public boolean accept(File f) {
					return f.isDirectory() || f.getName().toLowerCase().endsWith("");
				}

				@Override
				public String getDescription() {
					return "Excel\u6587\u4ef6(xls)";
				}

			});
		}
		return chooser;
	}

	public File getSelectedFile() {
		return selectedFile;
	}

	/**
	 * Setting this changes where the next import dialog starts.
	 */
	public void setSelectedFile(File selectedFile) {
		this.selectedFile = selectedFile;
	}

}
