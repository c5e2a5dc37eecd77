/*
 * A date answer with an optional follow-up answer, plus a mutable key and label exposed as the
 * value and hint. equals, hashCode and toString use only the date and follow-up answer, never the
 * key, label or type.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerAnswer extends TextFieldState {

	public final Date date;
	public final TextFieldState elaboratingAnswer;
	public final String type = "datePicker";
	public String key;
	public String label;

	@Override
	public String getValue() {
		// Throws if read before setValue has been called.
		String key = this.key;
		if (key == null) {
			Intrinsics.throwUninitializedPropertyAccessException("key");
			throw null;
		} else {
			return key;
		}
	}

	@Override
	public String getHint() {
		String label = this.label;
		if (label == null) {
			Intrinsics.throwUninitializedPropertyAccessException("label");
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
	public void setValue(String key) {
		Intrinsics.checkNotNullParameter(key, "<set-?>");
		this.key = key;
	}

	@Override
	public void setHint(String label) {
		Intrinsics.checkNotNullParameter(label, "<set-?>");
		this.label = label;
	}

	public DatePickerAnswer(Date date, TextFieldState elaboratingAnswer) {
		super(null);
		Intrinsics.checkNotNullParameter(date, "date");
		this.date = date;
		this.elaboratingAnswer = elaboratingAnswer;
	}

	// Defaults constructor: bit 2 of the mask leaves the elaborating answer null
	public DatePickerAnswer(Date date, TextFieldState elaboratingAnswer, int defaultsMask) {
		super(null);
		Intrinsics.checkNotNullParameter(date, "date");
		this.date = date;
		// Only bit 2 matters: a mask of 2 or 3 gives null, while 0 or 1 keeps the given answer.
		this.elaboratingAnswer = (defaultsMask & 2) != 0 ? null : elaboratingAnswer;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof DatePickerAnswer) {
				DatePickerAnswer other = (DatePickerAnswer) o;
				// Two answers with the same date and follow-up compare equal even when their keys
				// or labels differ.
				if (Intrinsics.areEqual(date, other.date) && Intrinsics.areEqual(elaboratingAnswer, other.elaboratingAnswer)) {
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
		// The hash is the date's hash times 31, plus the follow-up's hash, with 0 for a null
		// follow-up.
		int result = (date != null ? date.hashCode() : 0) * 31;
		TextFieldState elaboratingAnswer = this.elaboratingAnswer;
		return result + (elaboratingAnswer != null ? elaboratingAnswer.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "DatePickerAnswer(date=" + date + ", elaboratingAnswer=" + elaboratingAnswer + ")";
	}
}
