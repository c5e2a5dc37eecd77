package unnamed;

import java.util.Date;

public final class DatePickerAnswer extends TextFieldState {

	public final Date date;
	public final TextFieldState elaboratingAnswer;
	public final String type = "datePicker";
	public String key;
	public String label;

	@Override
	public String getKey() {
		String key = this.key;
		if (key == null) {
			es2.k("key");
			throw null;
		} else {
			return key;
		}
	}

	@Override
	public String getLabel() {
		String label = this.label;
		if (label == null) {
			es2.k("label");
			throw null;
		} else {
			return label;
		}
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public void setKey(String key) {
		es2.e(key, "<set-?>");
		this.key = key;
	}

	@Override
	public void setLabel(String label) {
		es2.e(label, "<set-?>");
		this.label = label;
	}

	public DatePickerAnswer(Date date, TextFieldState elaboratingAnswer) {
		super(null);
		es2.e(date, "date");
		this.date = date;
		this.elaboratingAnswer = elaboratingAnswer;
	}

	// Defaults constructor: the elaborating answer is always left null
	public DatePickerAnswer(Date date, TextFieldState elaboratingAnswer, int defaultsMask) {
		super(null);
		es2.e(date, "date");
		int defaultedArgs = defaultsMask & 2;
		this.date = date;
		this.elaboratingAnswer = null;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof DatePickerAnswer) {
				DatePickerAnswer other = (DatePickerAnswer) o;
				if (es2.a(date, other.date) && es2.a(elaboratingAnswer, other.elaboratingAnswer)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		Date date = this.date;
		int result = (date != null ? date.hashCode() : 0) * 31;
		TextFieldState elaboratingAnswer = this.elaboratingAnswer;
		return result + (elaboratingAnswer != null ? elaboratingAnswer.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "DatePickerAnswer(date=" + date + ", elaboratingAnswer=" + elaboratingAnswer + ")";
	}
}
