/*
 * Defines 98 ChatItemType constants. In each one either name holds a string or buttonText does,
 * and the other is 0. Twelve button rows close the blocks: MESSAGE_5, 10, 17, 26, 42, 47, 55, 64,
 * 75, 80, 88 and 97. Each of them carries sound_question as followUp, while message rows have 0
 * there. Because the last constant is a button, every message belongs to a block that ends in a
 * button.
 */
package unnamed;

/**
 * The troubleshooting messages, in the order of TroubleshootingPresenter's blocks: each block is
 * some messages and then the button that answers them (its question sound follows it).
 */
public enum TroubleshootingText implements ChatItemType {
    /**
     * Message rows pass their text as name and 0 for buttonText and followUp, so getButtonText()
     * == 0 is what marks a row as a message.
     */
    MESSAGE_0(R.string.troubleshooting_0, 0, 0),
    MESSAGE_1(R.string.troubleshooting_1, 0, 0),
    MESSAGE_2(R.string.troubleshooting_2, 0, 0),
    MESSAGE_3(R.string.troubleshooting_3, 0, 0),
    MESSAGE_4(R.string.troubleshooting_4, 0, 0),
    /**
     * Ends the first block of five messages, 0 to 4. The name is 0, so a button row's text comes
     * only from buttonText.
     */
    MESSAGE_5(0, R.string.troubleshooting_5, R.raw.sound_question),
    MESSAGE_6(R.string.troubleshooting_6, 0, 0),
    MESSAGE_7(R.string.troubleshooting_7, 0, 0),
    MESSAGE_8(R.string.troubleshooting_8, 0, 0),
    MESSAGE_9(R.string.troubleshooting_9, 0, 0),
    /**
     * Ends the second block of four messages, 6 to 9.
     */
    MESSAGE_10(0, R.string.troubleshooting_10, R.raw.sound_question),
    MESSAGE_11(R.string.troubleshooting_11, 0, 0),
    MESSAGE_12(R.string.troubleshooting_12, 0, 0),
    MESSAGE_13(R.string.troubleshooting_13, 0, 0),
    MESSAGE_14(R.string.troubleshooting_14, 0, 0),
    MESSAGE_15(R.string.troubleshooting_15, 0, 0),
    MESSAGE_16(R.string.troubleshooting_16, 0, 0),
    /**
     * Ends the third block of six messages, 11 to 16.
     */
    MESSAGE_17(0, R.string.troubleshooting_17, R.raw.sound_question),
    MESSAGE_18(R.string.troubleshooting_18, 0, 0),
    MESSAGE_19(R.string.troubleshooting_19, 0, 0),
    MESSAGE_20(R.string.troubleshooting_20, 0, 0),
    MESSAGE_21(R.string.troubleshooting_21, 0, 0),
    MESSAGE_22(R.string.troubleshooting_22, 0, 0),
    MESSAGE_23(R.string.troubleshooting_23, 0, 0),
    MESSAGE_24(R.string.troubleshooting_24, 0, 0),
    MESSAGE_25(R.string.troubleshooting_25, 0, 0),
    /**
     * Ends the fourth block of eight messages, 18 to 25.
     */
    MESSAGE_26(0, R.string.troubleshooting_26, R.raw.sound_question),
    MESSAGE_27(R.string.troubleshooting_27, 0, 0),
    MESSAGE_28(R.string.troubleshooting_28, 0, 0),
    MESSAGE_29(R.string.troubleshooting_29, 0, 0),
    MESSAGE_30(R.string.troubleshooting_30, 0, 0),
    MESSAGE_31(R.string.troubleshooting_31, 0, 0),
    MESSAGE_32(R.string.troubleshooting_32, 0, 0),
    MESSAGE_33(R.string.troubleshooting_33, 0, 0),
    MESSAGE_34(R.string.troubleshooting_34, 0, 0),
    MESSAGE_35(R.string.troubleshooting_35, 0, 0),
    MESSAGE_36(R.string.troubleshooting_36, 0, 0),
    MESSAGE_37(R.string.troubleshooting_37, 0, 0),
    MESSAGE_38(R.string.troubleshooting_38, 0, 0),
    MESSAGE_39(R.string.troubleshooting_39, 0, 0),
    MESSAGE_40(R.string.troubleshooting_40, 0, 0),
    MESSAGE_41(R.string.troubleshooting_41, 0, 0),
    /**
     * Ends the longest block, fifteen messages from 27 to 41.
     */
    MESSAGE_42(0, R.string.troubleshooting_42, R.raw.sound_question),
    MESSAGE_43(R.string.troubleshooting_43, 0, 0),
    MESSAGE_44(R.string.troubleshooting_44, 0, 0),
    MESSAGE_45(R.string.troubleshooting_45, 0, 0),
    MESSAGE_46(R.string.troubleshooting_46, 0, 0),
    /**
     * Ends a block of four messages, 43 to 46.
     */
    MESSAGE_47(0, R.string.troubleshooting_47, R.raw.sound_question),
    MESSAGE_48(R.string.troubleshooting_48, 0, 0),
    MESSAGE_49(R.string.troubleshooting_49, 0, 0),
    MESSAGE_50(R.string.troubleshooting_50, 0, 0),
    MESSAGE_51(R.string.troubleshooting_51, 0, 0),
    MESSAGE_52(R.string.troubleshooting_52, 0, 0),
    MESSAGE_53(R.string.troubleshooting_53, 0, 0),
    MESSAGE_54(R.string.troubleshooting_54, 0, 0),
    /**
     * Ends a block of seven messages, 48 to 54.
     */
    MESSAGE_55(0, R.string.troubleshooting_55, R.raw.sound_question),
    MESSAGE_56(R.string.troubleshooting_56, 0, 0),
    MESSAGE_57(R.string.troubleshooting_57, 0, 0),
    MESSAGE_58(R.string.troubleshooting_58, 0, 0),
    MESSAGE_59(R.string.troubleshooting_59, 0, 0),
    MESSAGE_60(R.string.troubleshooting_60, 0, 0),
    MESSAGE_61(R.string.troubleshooting_61, 0, 0),
    MESSAGE_62(R.string.troubleshooting_62, 0, 0),
    MESSAGE_63(R.string.troubleshooting_63, 0, 0),
    /**
     * Ends a block of eight messages, 56 to 63.
     */
    MESSAGE_64(0, R.string.troubleshooting_64, R.raw.sound_question),
    MESSAGE_65(R.string.troubleshooting_65, 0, 0),
    MESSAGE_66(R.string.troubleshooting_66, 0, 0),
    MESSAGE_67(R.string.troubleshooting_67, 0, 0),
    MESSAGE_68(R.string.troubleshooting_68, 0, 0),
    MESSAGE_69(R.string.troubleshooting_69, 0, 0),
    MESSAGE_70(R.string.troubleshooting_70, 0, 0),
    MESSAGE_71(R.string.troubleshooting_71, 0, 0),
    MESSAGE_72(R.string.troubleshooting_72, 0, 0),
    MESSAGE_73(R.string.troubleshooting_73, 0, 0),
    MESSAGE_74(R.string.troubleshooting_74, 0, 0),
    /**
     * Ends a block of ten messages, 65 to 74.
     */
    MESSAGE_75(0, R.string.troubleshooting_75, R.raw.sound_question),
    MESSAGE_76(R.string.troubleshooting_76, 0, 0),
    MESSAGE_77(R.string.troubleshooting_77, 0, 0),
    MESSAGE_78(R.string.troubleshooting_78, 0, 0),
    MESSAGE_79(R.string.troubleshooting_79, 0, 0),
    /**
     * Ends a block of four messages, 76 to 79.
     */
    MESSAGE_80(0, R.string.troubleshooting_80, R.raw.sound_question),
    MESSAGE_81(R.string.troubleshooting_81, 0, 0),
    MESSAGE_82(R.string.troubleshooting_82, 0, 0),
    MESSAGE_83(R.string.troubleshooting_83, 0, 0),
    MESSAGE_84(R.string.troubleshooting_84, 0, 0),
    MESSAGE_85(R.string.troubleshooting_85, 0, 0),
    MESSAGE_86(R.string.troubleshooting_86, 0, 0),
    MESSAGE_87(R.string.troubleshooting_87, 0, 0),
    /**
     * Ends a block of seven messages, 81 to 87.
     */
    MESSAGE_88(0, R.string.troubleshooting_88, R.raw.sound_question),
    MESSAGE_89(R.string.troubleshooting_89, 0, 0),
    MESSAGE_90(R.string.troubleshooting_90, 0, 0),
    MESSAGE_91(R.string.troubleshooting_91, 0, 0),
    MESSAGE_92(R.string.troubleshooting_92, 0, 0),
    MESSAGE_93(R.string.troubleshooting_93, 0, 0),
    MESSAGE_94(R.string.troubleshooting_94, 0, 0),
    MESSAGE_95(R.string.troubleshooting_95, 0, 0),
    MESSAGE_96(R.string.troubleshooting_96, 0, 0),
    /**
     * Ends the last block of eight messages, 89 to 96.
     */
    MESSAGE_97(0, R.string.troubleshooting_97, R.raw.sound_question);

    /**
     * A string resource id, or 0 on button rows.
     */
    public final int name;
    public final int buttonText;
    /**
     * A raw sound resource id, or 0 when no sound follows the row.
     */
    public final int followUp;

    /**
     * Arguments come in the order name, buttonText, followUp. Swapping the first two turns a
     * message row into a button row.
     */
    TroubleshootingText(int name, int buttonText, int followUp) {
        this.name = name;
        this.buttonText = buttonText;
        this.followUp = followUp;
    }

    @Override
    public int getName() {
        return name;
    }

    @Override
    public int getButtonText() {
        return buttonText;
    }

    @Override
    public int getFollowUp() {
        return followUp;
    }
}
