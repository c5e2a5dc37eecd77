/*
 * Each constant carries four values fixed at declaration: a string resource for its text, a raw
 * video resource, a string resource for its button label and an interactive flag. A value of 0
 * marks that resource as absent. The constructor stores them unchanged, and the four ChatItemType
 * getters return them as they are, so code holding a ChatItemType reads this table only through
 * those getters.
 */
package unnamed;

/**
 * The instruction steps, in the order of the regular flow (ExamPresenter.ALL_INSTRUCTIONS): up to
 * DIP_BUTTON before dipping, then the timed steps, then the five steps of the short-flow offer.
 * A step shows its text or its button, and may play a video.
 */
public enum InstructionStep implements ChatItemType {
    /**
     * Arguments run text, video, button, interactive. Text-only steps such as WELCOME pass 0 for
     * video and button, and button steps such as PREP_BUTTON pass 0 for text and video.
     */
    WELCOME(R.string.instr_welcome, 0, 0, false),
    INTRO(R.string.instr_intro, 0, 0, false),
    PREP_INFO(R.string.instr_prep_info, 0, 0, false),
    /**
     * A video step pairs its text with a clip. PREP_VIDEO shows R.string.instr_prep_video and
     * plays R.raw.step_prep, with no button.
     */
    PREP_VIDEO(R.string.instr_prep_video, R.raw.step_prep, 0, false),
    PREP2(R.string.instr_prep2, 0, 0, false),
    PREP_BUTTON(0, 0, R.string.instr_prep_button, false),
    QUIET_PLACE(R.string.instr_quiet_place, 0, 0, false),
    WASH_HANDS(R.string.instr_wash_hands, 0, 0, false),
    OPENING1(R.string.instr_opening1, 0, 0, false),
    OPENING_VIDEO(R.string.instr_opening_video, R.raw.step_opening, 0, false),
    OPENING2(R.string.instr_opening2, 0, 0, false),
    OPENING_BUTTON(0, 0, R.string.instr_opening_button, false),
    KIT1(R.string.instr_kit1, 0, 0, false),
    KIT_VIDEO(R.string.instr_kit_video, R.raw.step_kit, 0, false),
    KIT2(R.string.instr_kit2, 0, 0, false),
    KIT3(R.string.instr_kit3, 0, 0, false),
    KIT_BUTTON(0, 0, R.string.instr_kit_button, false),
    CUP1(R.string.instr_cup1, 0, 0, false),
    CUP_VIDEO(R.string.instr_cup_video, R.raw.step_cup, 0, false),
    CUP2(R.string.instr_cup2, 0, 0, false),
    CUP_BUTTON(0, 0, R.string.instr_cup_button, false),
    URINE1(R.string.instr_urine1, 0, 0, false),
    URINE_VIDEO(R.string.instr_urine_video, R.raw.step_urine, 0, false),
    URINE2(R.string.instr_urine2, 0, 0, false),
    URINE3(R.string.instr_urine3, 0, 0, false),
    URINE_BUTTON(0, 0, R.string.instr_urine_button, false),
    STICK1(R.string.instr_stick1, 0, 0, false),
    STICK_VIDEO(R.string.instr_stick_video, R.raw.step_stick, 0, false),
    STICK2(R.string.instr_stick2, 0, 0, false),
    STICK3(R.string.instr_stick3, 0, 0, false),
    STICK_BUTTON(0, 0, R.string.instr_stick_button, false),
    PERMISSION1(R.string.instr_permission1, 0, 0, false),
    /**
     * PERMISSION is interactive but has neither video nor button, so whatever it waits for comes
     * from outside this table.
     */
    PERMISSION(R.string.instr_permission, 0, 0, true),
    BOARD1(R.string.instr_board1, 0, 0, false),
    BOARD_VIDEO(R.string.instr_board_video, R.raw.step_board, 0, false),
    BOARD2(R.string.instr_board2, 0, 0, false),
    BOARD_BUTTON(0, 0, R.string.instr_board_button, false),
    DIP1(R.string.instr_dip1, 0, 0, false),
    DIP_VIDEO(R.string.instr_dip_video, R.raw.step_dip, 0, false),
    DIP3(R.string.instr_dip3, 0, 0, false),
    DIP4(R.string.instr_dip4, 0, 0, false),
    DIP_BUTTON(0, 0, R.string.instr_dip_button, false),
    /**
     * DIP2 plays the same R.raw.step_dip clip as DIP_VIDEO. Unlike DIP_VIDEO, it is interactive
     * and follows DIP_BUTTON.
     */
    DIP2(R.string.instr_dip2, R.raw.step_dip, 0, true),
    AFTER_DIP1(R.string.instr_after_dip1, 0, 0, false),
    AFTER_DIP2(R.string.instr_after_dip2, 0, 0, true),
    WAIT1(R.string.instr_wait1, 0, 0, false),
    WAIT2(R.string.instr_wait2, 0, 0, true),
    WAIT3(R.string.instr_wait3, 0, 0, false),
    WAIT4(R.string.instr_wait4, 0, 0, true),
    TIMER7_INFO(R.string.instr_timer7_info, 0, 0, false),
    /**
     * Each timer step combines text, its own video and the interactive flag. TIMER_EXPIRY does the
     * same.
     */
    TIMER7(R.string.instr_timer7, R.raw.step_timer7, 0, true),
    TIMER5_INFO(R.string.instr_timer5_info, 0, 0, false),
    TIMER5(R.string.instr_timer5, R.raw.step_timer5, 0, true),
    SCAN1(R.string.instr_scan1, 0, 0, false),
    SCAN_BUTTON(0, 0, R.string.instr_scan_button, false),
    TIMER_EXPIRY(R.string.instr_timer_expiry, R.raw.step_timer_expiry, 0, true),
    SHORT_INSTRUCTION_BOT1(R.string.instr_short_instruction_bot1, 0, 0, false),
    SHORT_INSTRUCTION_BOT2(R.string.instr_short_instruction_bot2, 0, 0, false),
    SHORT_INSTRUCTION_BUTTON(0, 0, R.string.instr_short_instruction_button, false),
    SHORT_INSTRUCTION_USER1(R.string.instr_short_instruction_user1, 0, 0, false),
    /**
     * PREP1 is declared after the short-flow steps, so ordinal() and values() place it last, not
     * next to the other PREP steps.
     */
    PREP1(R.string.instr_prep1, 0, 0, false);

    /**
     * This holds a string resource id. It is distinct from Enum.name(), which still returns the
     * constant's identifier such as "WELCOME".
     */
    public final int name;
    public final int videoRes;
    /**
     * 0 for every step that shows text instead of a button.
     */
    public final int buttonText;
    public final boolean interactive;

    InstructionStep(int name, int videoRes, int buttonText, boolean interactive) {
        this.name = name;
        this.videoRes = videoRes;
        this.buttonText = buttonText;
        this.interactive = interactive;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public int getVideoRes() {
        return videoRes;
    }

    @Override
    public int getButtonText() {
        return buttonText;
    }

    @Override
    public boolean isInteractive() {
        return interactive;
    }
}
