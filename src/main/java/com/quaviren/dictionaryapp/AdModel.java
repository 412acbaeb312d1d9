/*
 * Holds fifty independent String values, each exposed both as a public field and through a getter
 * and setter pair that read or write it directly. No method looks at any other field, checks its
 * input, trims, or converts a value. Every value therefore comes back exactly as it was stored,
 * empty strings included, and stays null until something assigns it. Nothing here sets or loads
 * the values, so callers must fill the object before reading from it. Writing a public field
 * directly has the same effect as calling its setter.
 */
package com.quaviren.dictionaryapp;

/**
 * No constructor is declared, so Java's implicit no-argument constructor is the only way to create
 * one, and it leaves all fields null.
 */
public class AdModel {
    /**
     * Every field is a public, mutable String with no default value. Code elsewhere can read or
     * overwrite it without going through the accessors, and the accessors do nothing extra that
     * such direct use would skip.
     */
    public String Skip_TapToStart_Button_Color;

    public String Text_For_Skip;

    public String Text_For_TapToStart;

    /**
     * The Two through Five variants are separate fields with no shared storage, so setting one of
     * them never changes Text_For_TapToStart or any sibling.
     */
    public String Text_For_TapToStartTwo;

    public String Text_For_TapToStartThree;

    public String Text_For_TapToStartFour;

    public String Text_For_TapToStartFive;

    /**
     * Each accessor pair returns or replaces one field unchanged. A null or empty argument is
     * stored as given and later returned as is.
     */
    public String getSkip_TapToStart_Button_Color() {
        return Skip_TapToStart_Button_Color;
    }

    public void setSkip_TapToStart_Button_Color(String skip_TapToStart_Button_Color) {
        Skip_TapToStart_Button_Color = skip_TapToStart_Button_Color;
    }

    public String getText_For_Skip() {
        return Text_For_Skip;
    }

    public void setText_For_Skip(String text_For_Skip) {
        Text_For_Skip = text_For_Skip;
    }

    public String getText_For_TapToStart() {
        return Text_For_TapToStart;
    }

    public void setText_For_TapToStart(String text_For_TapToStart) {
        Text_For_TapToStart = text_For_TapToStart;
    }

    public String getText_For_TapToStartTwo() {
        return Text_For_TapToStartTwo;
    }

    public void setText_For_TapToStartTwo(String text_For_TapToStartTwo) {
        Text_For_TapToStartTwo = text_For_TapToStartTwo;
    }

    public String getText_For_TapToStartThree() {
        return Text_For_TapToStartThree;
    }

    public void setText_For_TapToStartThree(String text_For_TapToStartThree) {
        Text_For_TapToStartThree = text_For_TapToStartThree;
    }

    public String getText_For_TapToStartFour() {
        return Text_For_TapToStartFour;
    }

    public void setText_For_TapToStartFour(String text_For_TapToStartFour) {
        Text_For_TapToStartFour = text_For_TapToStartFour;
    }

    public String getText_For_TapToStartFive() {
        return Text_For_TapToStartFive;
    }

    public void setText_For_TapToStartFive(String text_For_TapToStartFive) {
        Text_For_TapToStartFive = text_For_TapToStartFive;
    }

    /**
     * It is declared in the middle of the class rather than with the fields above. Declaration
     * order has no effect on behavior, so grouping fields differently is harmless.
     */
    public String Thankyou_ON_OFF_InterAds;

    public String getThankyou_ON_OFF_InterAds() {
        return Thankyou_ON_OFF_InterAds;
    }

    public void setThankyou_ON_OFF_InterAds(String thankyou_ON_OFF_InterAds) {
        Thankyou_ON_OFF_InterAds = thankyou_ON_OFF_InterAds;
    }

    /**
     * It is stored apart from PrivacyPolicyActivity_ON_OFF_InterAds, declared just after. The two
     * are never linked, so each must be set on its own.
     */
    public String PrivacyPolicyActivity_ON_OFF;


    public String PrivacyPolicyActivity_ON_OFF_InterAds;

    public String getPrivacyPolicyActivity_ON_OFF() {
        return PrivacyPolicyActivity_ON_OFF;
    }

    public void setPrivacyPolicyActivity_ON_OFF(String privacyPolicyActivity_ON_OFF) {
        PrivacyPolicyActivity_ON_OFF = privacyPolicyActivity_ON_OFF;
    }

    public String getPrivacyPolicyActivity_ON_OFF_InterAds() {
        return PrivacyPolicyActivity_ON_OFF_InterAds;
    }

    public void setPrivacyPolicyActivity_ON_OFF_InterAds(String privacyPolicyActivity_ON_OFF_InterAds) {
        PrivacyPolicyActivity_ON_OFF_InterAds = privacyPolicyActivity_ON_OFF_InterAds;
    }

    /**
     * The casing in field and accessor names varies: On_OFF here, ON_OFF and On_Off elsewhere. Any
     * lookup by name, whether by code or by hand, has to match each name exactly as written.
     */
    public String MoreBtn_On_OFF;

    public String getMoreBtn_On_OFF() {
        return MoreBtn_On_OFF;
    }

    public void setMoreBtn_On_OFF(String moreBtn_On_OFF) {
        MoreBtn_On_OFF = moreBtn_On_OFF;
    }


    /**
     * Unlike the other fields, this one starts with a lowercase letter. Its accessors append the
     * name with no capital after get and set.
     */
    public String onesignalid;

    public String getonesignalid() {
        return onesignalid;
    }

    /**
     * The parameter has the same name as the field, so this. is required here. Without it the
     * assignment would copy the parameter onto itself and leave the field null.
     */
    public void setonesignalid(String onesignalid) {
        this.onesignalid = onesignalid;
    }


    /**
     * From here the fields come in three runs that reuse the same screen-style prefixes with the
     * suffixes NativeAds, BannerAds and InterAds. Each prefix-suffix combination is its own field,
     * so changing one never touches the matching field in another run.
     */
    public String MainActivity_First_NativeAds;

    public String getMainActivity_First_NativeAds() {
        return MainActivity_First_NativeAds;
    }

    public void setMainActivity_First_NativeAds(String mainActivity_First_NativeAds) {
        MainActivity_First_NativeAds = mainActivity_First_NativeAds;
    }

    /**
     * It follows the same direct pattern as every other accessor pair. The getter returns the
     * field with no null check, so callers must handle null themselves.
     */
    public String AudioMessageChatActivity_NativeAds;

    public String getAudioMessageChatActivity_NativeAds() {
        return AudioMessageChatActivity_NativeAds;
    }

    public void setAudioMessageChatActivity_NativeAds(String audioMessageChatActivity_NativeAds) {
        AudioMessageChatActivity_NativeAds = audioMessageChatActivity_NativeAds;
    }

    public String Dictionary_HistoryActivity_NativeAds;

    public String getDictionary_HistoryActivity_NativeAds() {
        return Dictionary_HistoryActivity_NativeAds;
    }

    public void setDictionary_HistoryActivity_NativeAds(String dictionary_HistoryActivity_NativeAds) {
        Dictionary_HistoryActivity_NativeAds = dictionary_HistoryActivity_NativeAds;
    }

    public String Dictionary_MeaningActivity_NativeAds;

    public String getDictionary_MeaningActivity_NativeAds() {
        return Dictionary_MeaningActivity_NativeAds;
    }

    public void setDictionary_MeaningActivity_NativeAds(String dictionary_MeaningActivity_NativeAds) {
        Dictionary_MeaningActivity_NativeAds = dictionary_MeaningActivity_NativeAds;
    }

    public String Dictionary_OfflineDictionaryActivity_NativeAds;

    public String getDictionary_OfflineDictionaryActivity_NativeAds() {
        return Dictionary_OfflineDictionaryActivity_NativeAds;
    }

    public void setDictionary_OfflineDictionaryActivity_NativeAds(String dictionary_OfflineDictionaryActivity_NativeAds) {
        Dictionary_OfflineDictionaryActivity_NativeAds = dictionary_OfflineDictionaryActivity_NativeAds;
    }

    /**
     * The name is spelled Langauge, and the matching BannerAds and InterAds fields and all their
     * accessors use that same spelling. Any rename has to cover every one of them.
     */
    public String Dictionary_TextLangaugeActivity_NativeAds;

    public String getDictionary_TextLangaugeActivity_NativeAds() {
        return Dictionary_TextLangaugeActivity_NativeAds;
    }

    public void setDictionary_TextLangaugeActivity_NativeAds(String dictionary_TextLangaugeActivity_NativeAds) {
        Dictionary_TextLangaugeActivity_NativeAds = dictionary_TextLangaugeActivity_NativeAds;
    }

    /**
     * The BannerAds run repeats the six prefixes of the NativeAds run above, in the same order,
     * with one field for each prefix.
     */
    public String MainActivity_BannerAds;

    public String getMainActivity_BannerAds() {
        return MainActivity_BannerAds;
    }

    public void setMainActivity_BannerAds(String mainActivity_BannerAds) {
        MainActivity_BannerAds = mainActivity_BannerAds;
    }

    public String AudioMessageChatActivity_BannerAds;

    public String getAudioMessageChatActivity_BannerAds() {
        return AudioMessageChatActivity_BannerAds;
    }

    public void setAudioMessageChatActivity_BannerAds(String audioMessageChatActivity_BannerAds) {
        AudioMessageChatActivity_BannerAds = audioMessageChatActivity_BannerAds;
    }

    public String Dictionary_HistoryActivity_BannerAds;

    public String getDictionary_HistoryActivity_BannerAds() {
        return Dictionary_HistoryActivity_BannerAds;
    }

    public void setDictionary_HistoryActivity_BannerAds(String dictionary_HistoryActivity_BannerAds) {
        Dictionary_HistoryActivity_BannerAds = dictionary_HistoryActivity_BannerAds;
    }

    public String Dictionary_MeaningActivity_BannerAds;

    public String getDictionary_MeaningActivity_BannerAds() {
        return Dictionary_MeaningActivity_BannerAds;
    }

    public void setDictionary_MeaningActivity_BannerAds(String dictionary_MeaningActivity_BannerAds) {
        Dictionary_MeaningActivity_BannerAds = dictionary_MeaningActivity_BannerAds;
    }

    public String Dictionary_OfflineDictionaryActivity_BannerAds;

    public String getDictionary_OfflineDictionaryActivity_BannerAds() {
        return Dictionary_OfflineDictionaryActivity_BannerAds;
    }

    public void setDictionary_OfflineDictionaryActivity_BannerAds(String dictionary_OfflineDictionaryActivity_BannerAds) {
        Dictionary_OfflineDictionaryActivity_BannerAds = dictionary_OfflineDictionaryActivity_BannerAds;
    }

    public String Dictionary_TextLangaugeActivity_BannerAds;

    public String getDictionary_TextLangaugeActivity_BannerAds() {
        return Dictionary_TextLangaugeActivity_BannerAds;
    }

    public void setDictionary_TextLangaugeActivity_BannerAds(String dictionary_TextLangaugeActivity_BannerAds) {
        Dictionary_TextLangaugeActivity_BannerAds = dictionary_TextLangaugeActivity_BannerAds;
    }

    /**
     * This run and the two below add the fields ending in ON_OFF_NativeAds, ON_OFF_BannerAds and
     * ON_OFF_InterAds. Each covers the TapToStart prefix and its Two through Five variants
     * together with the Exit prefix. Only this NativeAds run and the InterAds run also include a
     * Skip prefix.
     */
    public String SkipActivity_ON_OFF_NativeAds;

    public String getSkipActivity_ON_OFF_NativeAds() {
        return SkipActivity_ON_OFF_NativeAds;
    }

    public void setSkipActivity_ON_OFF_NativeAds(String skipActivity_ON_OFF_NativeAds) {
        SkipActivity_ON_OFF_NativeAds = skipActivity_ON_OFF_NativeAds;
    }

    public String TapToStartActivity_ON_OFF_NativeAds;

    public String getTapToStartActivity_ON_OFF_NativeAds() {
        return TapToStartActivity_ON_OFF_NativeAds;
    }

    public void setTapToStartActivity_ON_OFF_NativeAds(String tapToStartActivity_ON_OFF_NativeAds) {
        TapToStartActivity_ON_OFF_NativeAds = tapToStartActivity_ON_OFF_NativeAds;
    }

    public String TapToStartActivityTwo_ON_OFF_NativeAds;

    public String getTapToStartActivityTwo_ON_OFF_NativeAds() {
        return TapToStartActivityTwo_ON_OFF_NativeAds;
    }

    public void setTapToStartActivityTwo_ON_OFF_NativeAds(String tapToStartActivityTwo_ON_OFF_NativeAds) {
        TapToStartActivityTwo_ON_OFF_NativeAds = tapToStartActivityTwo_ON_OFF_NativeAds;
    }

    public String TapToStartActivityThree_ON_OFF_NativeAds;

    public String getTapToStartActivityThree_ON_OFF_NativeAds() {
        return TapToStartActivityThree_ON_OFF_NativeAds;
    }

    public void setTapToStartActivityThree_ON_OFF_NativeAds(String tapToStartActivityThree_ON_OFF_NativeAds) {
        TapToStartActivityThree_ON_OFF_NativeAds = tapToStartActivityThree_ON_OFF_NativeAds;
    }

    public String TapToStartActivityFour_ON_OFF_NativeAds;

    public String getTapToStartActivityFour_ON_OFF_NativeAds() {
        return TapToStartActivityFour_ON_OFF_NativeAds;
    }

    public void setTapToStartActivityFour_ON_OFF_NativeAds(String tapToStartActivityFour_ON_OFF_NativeAds) {
        TapToStartActivityFour_ON_OFF_NativeAds = tapToStartActivityFour_ON_OFF_NativeAds;
    }

    public String TapToStartActivityFive_ON_OFF_NativeAds;

    public String getTapToStartActivityFive_ON_OFF_NativeAds() {
        return TapToStartActivityFive_ON_OFF_NativeAds;
    }

    public void setTapToStartActivityFive_ON_OFF_NativeAds(String tapToStartActivityFive_ON_OFF_NativeAds) {
        TapToStartActivityFive_ON_OFF_NativeAds = tapToStartActivityFive_ON_OFF_NativeAds;
    }

    public String ExitActivity_ON_OFF_NativeAds;

    public String getExitActivity_ON_OFF_NativeAds() {
        return ExitActivity_ON_OFF_NativeAds;
    }

    public void setExitActivity_ON_OFF_NativeAds(String exitActivity_ON_OFF_NativeAds) {
        ExitActivity_ON_OFF_NativeAds = exitActivity_ON_OFF_NativeAds;
    }

    /**
     * The BannerAds run has six fields. There is no Skip entry here, so there are no
     * getSkipActivity_ON_OFF_BannerAds or setSkipActivity_ON_OFF_BannerAds methods.
     */
    public String TapToStartActivity_ON_OFF_BannerAds;

    public String getTapToStartActivity_ON_OFF_BannerAds() {
        return TapToStartActivity_ON_OFF_BannerAds;
    }

    public void setTapToStartActivity_ON_OFF_BannerAds(String tapToStartActivity_ON_OFF_BannerAds) {
        TapToStartActivity_ON_OFF_BannerAds = tapToStartActivity_ON_OFF_BannerAds;
    }

    public String TapToStartActivityTwo_ON_OFF_BannerAds;

    public String getTapToStartActivityTwo_ON_OFF_BannerAds() {
        return TapToStartActivityTwo_ON_OFF_BannerAds;
    }

    public void setTapToStartActivityTwo_ON_OFF_BannerAds(String tapToStartActivityTwo_ON_OFF_BannerAds) {
        TapToStartActivityTwo_ON_OFF_BannerAds = tapToStartActivityTwo_ON_OFF_BannerAds;
    }

    public String TapToStartActivityThree_ON_OFF_BannerAds;

    public String getTapToStartActivityThree_ON_OFF_BannerAds() {
        return TapToStartActivityThree_ON_OFF_BannerAds;
    }

    public void setTapToStartActivityThree_ON_OFF_BannerAds(String tapToStartActivityThree_ON_OFF_BannerAds) {
        TapToStartActivityThree_ON_OFF_BannerAds = tapToStartActivityThree_ON_OFF_BannerAds;
    }

    public String TapToStartActivityFour_ON_OFF_BannerAds;

    public String getTapToStartActivityFour_ON_OFF_BannerAds() {
        return TapToStartActivityFour_ON_OFF_BannerAds;
    }

    public void setTapToStartActivityFour_ON_OFF_BannerAds(String tapToStartActivityFour_ON_OFF_BannerAds) {
        TapToStartActivityFour_ON_OFF_BannerAds = tapToStartActivityFour_ON_OFF_BannerAds;
    }

    public String TapToStartActivityFive_ON_OFF_BannerAds;

    public String getTapToStartActivityFive_ON_OFF_BannerAds() {
        return TapToStartActivityFive_ON_OFF_BannerAds;
    }

    public void setTapToStartActivityFive_ON_OFF_BannerAds(String tapToStartActivityFive_ON_OFF_BannerAds) {
        TapToStartActivityFive_ON_OFF_BannerAds = tapToStartActivityFive_ON_OFF_BannerAds;
    }

    public String ExitActivity_ON_OFF_BannerAds;

    public String getExitActivity_ON_OFF_BannerAds() {
        return ExitActivity_ON_OFF_BannerAds;
    }

    public void setExitActivity_ON_OFF_BannerAds(String exitActivity_ON_OFF_BannerAds) {
        ExitActivity_ON_OFF_BannerAds = exitActivity_ON_OFF_BannerAds;
    }

    /**
     * The InterAds run has seven fields, one more than the BannerAds run, because it starts with a
     * Skip entry just as the NativeAds run does.
     */
    public String SkipActivity_ON_OFF_InterAds;

    public String getSkipActivity_ON_OFF_InterAds() {
        return SkipActivity_ON_OFF_InterAds;
    }

    public void setSkipActivity_ON_OFF_InterAds(String skipActivity_ON_OFF_InterAds) {
        SkipActivity_ON_OFF_InterAds = skipActivity_ON_OFF_InterAds;
    }

    public String TapToStartActivity_ON_OFF_InterAds;

    public String getTapToStartActivity_ON_OFF_InterAds() {
        return TapToStartActivity_ON_OFF_InterAds;
    }

    public void setTapToStartActivity_ON_OFF_InterAds(String tapToStartActivity_ON_OFF_InterAds) {
        TapToStartActivity_ON_OFF_InterAds = tapToStartActivity_ON_OFF_InterAds;
    }

    public String TapToStartActivityTwo_ON_OFF_InterAds;

    public String getTapToStartActivityTwo_ON_OFF_InterAds() {
        return TapToStartActivityTwo_ON_OFF_InterAds;
    }

    public void setTapToStartActivityTwo_ON_OFF_InterAds(String tapToStartActivityTwo_ON_OFF_InterAds) {
        TapToStartActivityTwo_ON_OFF_InterAds = tapToStartActivityTwo_ON_OFF_InterAds;
    }

    public String TapToStartActivityThree_ON_OFF_InterAds;

    public String getTapToStartActivityThree_ON_OFF_InterAds() {
        return TapToStartActivityThree_ON_OFF_InterAds;
    }

    public void setTapToStartActivityThree_ON_OFF_InterAds(String tapToStartActivityThree_ON_OFF_InterAds) {
        TapToStartActivityThree_ON_OFF_InterAds = tapToStartActivityThree_ON_OFF_InterAds;
    }

    public String TapToStartActivityFour_ON_OFF_InterAds;

    public String getTapToStartActivityFour_ON_OFF_InterAds() {
        return TapToStartActivityFour_ON_OFF_InterAds;
    }

    public void setTapToStartActivityFour_ON_OFF_InterAds(String tapToStartActivityFour_ON_OFF_InterAds) {
        TapToStartActivityFour_ON_OFF_InterAds = tapToStartActivityFour_ON_OFF_InterAds;
    }

    public String TapToStartActivityFive_ON_OFF_InterAds;

    public String getTapToStartActivityFive_ON_OFF_InterAds() {
        return TapToStartActivityFive_ON_OFF_InterAds;
    }

    public void setTapToStartActivityFive_ON_OFF_InterAds(String tapToStartActivityFive_ON_OFF_InterAds) {
        TapToStartActivityFive_ON_OFF_InterAds = tapToStartActivityFive_ON_OFF_InterAds;
    }

    public String ExitActivity_ON_OFF_InterAds;

    public String getExitActivity_ON_OFF_InterAds() {
        return ExitActivity_ON_OFF_InterAds;
    }

    public void setExitActivity_ON_OFF_InterAds(String exitActivity_ON_OFF_InterAds) {
        ExitActivity_ON_OFF_InterAds = exitActivity_ON_OFF_InterAds;
    }

    /**
     * The last six fields form a second InterAds run keyed by the same screen prefixes as the
     * earlier NativeAds and BannerAds runs. This first one uses On_Off rather than ON_OFF, and the
     * five after it have no on/off part in their names.
     */
    public String MainActivity_On_Off_InterAds;

    public String getMainActivity_On_Off_InterAds() {
        return MainActivity_On_Off_InterAds;
    }

    public void setMainActivity_On_Off_InterAds(String mainActivity_On_Off_InterAds) {
        MainActivity_On_Off_InterAds = mainActivity_On_Off_InterAds;
    }

    public String AudioMessageChatActivity_InterAds;

    public String getAudioMessageChatActivity_InterAds() {
        return AudioMessageChatActivity_InterAds;
    }

    public void setAudioMessageChatActivity_InterAds(String audioMessageChatActivity_InterAds) {
        AudioMessageChatActivity_InterAds = audioMessageChatActivity_InterAds;
    }

    public String Dictionary_HistoryActivity_InterAds;

    public String getDictionary_HistoryActivity_InterAds() {
        return Dictionary_HistoryActivity_InterAds;
    }

    public void setDictionary_HistoryActivity_InterAds(String dictionary_HistoryActivity_InterAds) {
        Dictionary_HistoryActivity_InterAds = dictionary_HistoryActivity_InterAds;
    }

    public String Dictionary_MeaningActivity_InterAds;

    public String getDictionary_MeaningActivity_InterAds() {
        return Dictionary_MeaningActivity_InterAds;
    }

    public void setDictionary_MeaningActivity_InterAds(String dictionary_MeaningActivity_InterAds) {
        Dictionary_MeaningActivity_InterAds = dictionary_MeaningActivity_InterAds;
    }

    public String Dictionary_OfflineDictionaryActivity_InterAds;

    public String getDictionary_OfflineDictionaryActivity_InterAds() {
        return Dictionary_OfflineDictionaryActivity_InterAds;
    }

    public void setDictionary_OfflineDictionaryActivity_InterAds(String dictionary_OfflineDictionaryActivity_InterAds) {
        Dictionary_OfflineDictionaryActivity_InterAds = dictionary_OfflineDictionaryActivity_InterAds;
    }

    public String Dictionary_TextLangaugeActivity_InterAds;

    public String getDictionary_TextLangaugeActivity_InterAds() {
        return Dictionary_TextLangaugeActivity_InterAds;
    }

    /**
     * This is the last setter. As with all the others, the new value replaces the old one
     * outright, and calling it again with the same value changes nothing.
     */
    public void setDictionary_TextLangaugeActivity_InterAds(String dictionary_TextLangaugeActivity_InterAds) {
        Dictionary_TextLangaugeActivity_InterAds = dictionary_TextLangaugeActivity_InterAds;
    }
}
