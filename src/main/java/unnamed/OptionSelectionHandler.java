package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class OptionSelectionHandler extends fs2 implements jr2<JSONObject, ep2> {

	public final Map options;

	@Override
	public ep2 e(Object selection) {
		try {
			JSONObject selectionJson = (JSONObject) selection;
			es2.e(selectionJson, "selectionJson");
			String optionKey = selectionJson.getString("option");
			TextFieldState selectedOption = AnswerParser.parseAnswer(selectionJson);
			Map options = this.options;
			es2.d(optionKey, "optionKey");
			options.put(optionKey, new SelectionAnswer.SelectedOption(optionKey, selectedOption));
			return ep2.a;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public OptionSelectionHandler(Map options) {
		super(1);
		this.options = options;
	}

	// Rethrows checked exceptions (such as from getString) without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
