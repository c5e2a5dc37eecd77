package unnamed;

/** The eligibility screen as EligibilityPresenter sees it. */
public interface ChatView {
    void onSymptomsIntroDone();

    void showDealBreaker();

    void showQuestionnaire();

    /** Shows the presenter's current ChatState: its chat or its questionnaire. */
    void showChat();
}
