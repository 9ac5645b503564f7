// Stand-in for the ERP host's base class of stored value objects.
package nc.vo.pub;

public abstract class SuperVO {
	public abstract String getTableName();

	public abstract String getPKFieldName();
}
