/*
 * A one-argument function that records a selection parsed from JSON into the shared map. It uses
 * the "option" string as the key and stores it with a follow-up answer parsed from the same
 * object. A repeated key replaces the earlier entry.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OptionSelectionHandler extends Lambda<Unit> implements Function1<JSONObject, Unit> {

	public final Map options;

	@Override
	public Unit invoke(JSONObject selectionJson) {
		try {
			Intrinsics.checkNotNullParameter(selectionJson, "selectionJson");
			// getString throws JSONException when "option" is absent. It reaches the caller
			// through rethrow, unwrapped.
			String optionKey = selectionJson.getString("option");
			TextFieldState followUpAnswer = AnswerParser.parseAnswer(selectionJson);
			Intrinsics.checkNotNullExpressionValue(optionKey, "optionKey");
			options.put(optionKey, new SelectionAnswer.SelectedOption(optionKey, followUpAnswer));
			return Unit.INSTANCE;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public OptionSelectionHandler(Map options) {
		// The arity passed to the base class is 1, matching Function1.
		super(1);
		this.options = options;
	}

	// Rethrows checked exceptions (such as from getString) without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
