// Stand-in for the ERP host's date type: a yyyy-MM-dd date.
package nc.vo.pub.lang;

import java.time.LocalDate;

public class UFDate {
	private final LocalDate date;

	public UFDate(String date) {
		this.date = LocalDate.parse(date);
	}

	public String toString() {
		return date.toString();
	}
}
