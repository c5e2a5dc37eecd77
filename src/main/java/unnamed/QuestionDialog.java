/*
 * Shows one question in a dialog: setQuestion fills an explanation, a RecyclerView of selectable
 * options built from the question and any previous answer, and a next button. Option clicks reach
 * a kind-1 SelectClickAction, which either submits at once or refreshes the next button. The next
 * button's NextButtonAction checks the selection before submitting. Both actions read the adapter
 * back through getSelectAdapter, so selectAdapter must be set before any click arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuestionDialog extends BaseQuestionDialog {
    
    public SelectableAdapter selectAdapter;
    public HashMap _$_findViewCache;
    
    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup; found views are kept, and a null result is stored
        // too, but since get returns null for it, that id is looked up again next time.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
    
    public QuestionDialog(Context context) {
        super(context, R.layout.dialog_question);
        
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.scrollView);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layoutBtnWrapper);
        // Done once in the constructor, before any question is set, so it holds for every question
        // this dialog later shows.
        ViewExtensions.attachToScroll(nestedScrollView, frameLayout);
    }
    
    @Override
    public void enableNextButton() {
        Button button = (Button) _$_findCachedViewById(R.id.nextButton);
        button.setEnabled(true);
    }
    
    public final void setQuestion(
            Question question,
            SelectionAnswer previousAnswer,
            Function1<? super TextFieldState, Unit> btnClick,
            Function0<Unit> explanationClick
    ) {
        super.setData(question);
        
        Explanation explanation = question.explanation;
        if (explanation != null) {
            TextView textView = (TextView) _$_findCachedViewById(R.id.questionExplanation);
            textView.setVisibility(View.VISIBLE);
            textView.setText(explanation.text);
            textView.setOnClickListener(new ExplanationClickListener(explanation.text, explanationClick));
        }
        
        // onClick (kind 0) turns the current selection plus the previous answer's followUp into a
        // SelectionAnswer for btnClick; listener (kind 1) reacts to option clicks according to
        // question.style and may call onClick.
        final SelectClickAction onClick = new SelectClickAction(0, this, btnClick, previousAnswer);
        final SelectClickAction listener = new SelectClickAction(1, this, question, onClick);
        final SelectableAdapter selectAdapter = new SelectableAdapter(true, 1, Integer.MAX_VALUE, question.style, listener);
        selectAdapter.setItems(SelectableRowData.buildRows(question.options, previousAnswer));
        
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerSelectables);
        recyclerView.setAdapter(selectAdapter);
        this.selectAdapter = selectAdapter;
        
        Button button = (Button) _$_findCachedViewById(R.id.nextButton);
        NextButton buttonConfig = question.nextButton;
        if (buttonConfig != null) {
            button.setVisibility(buttonConfig.visible ? View.VISIBLE : View.GONE);
            button.setText(buttonConfig.text);
        }
        
        // The button starts active only when the rebuilt rows, which may include the previous
        // answer, already form a valid selection.
        ViewExtensions.setActive(button, this.selectAdapter.hasValidSelection());
    
        ViewExtensions.setOnClick(button,
                new NextButtonAction(button, this, question, btnClick, onClick));
    }
    
    public static final SelectableAdapter getSelectAdapter(final QuestionDialog dialog) {
        return dialog.selectAdapter;
    }
}
