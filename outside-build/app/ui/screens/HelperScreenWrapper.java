/*
 * Stores a label, the selected SecurityQuestion, the question list, expansion and
 * answer-visibility flags, two text values, four l_2 callbacks, an optional error resource id and
 * two int flags. Each time invoke receives a Composer and an Integer, it replays them in that
 * order into SecurityQuestionsSetupScreenKt.showQuestionConfigCard. No field changes after
 * construction.
 */
package app.ui.screens;

import java.util.List;

import l7.Function2;
import l7.l_2;

import s0.Composer;

import raltatix.ru.monica.data.SecurityQuestion;

// Restart lambda that re-invokes the question config card with its captured arguments.
public final class HelperScreenWrapper implements Function2 {
    public final String $label;
    public final SecurityQuestion $selectedQuestion;
    public final List $questions;
    public final boolean $expanded;
    public final String $customQuestion;
    public final String $answer;
    public final l_2 $onQuestionSelect;
    public final l_2 $onExpandedChange;
    public final l_2 $onCustomQuestionChange;
    public final l_2 $onAnswerChange;
    /**
     * A boxed Integer, so it can hold null, which is forwarded to the card method as is.
     */
    public final Integer $errorResId;
    public final boolean $showAnswer;
    public final int $changed;
    public final int $default;

    public HelperScreenWrapper(String label, SecurityQuestion selectedQuestion, List questions, boolean expanded, String customQuestion, String answer, l_2 onQuestionSelect, l_2 onExpandedChange, l_2 onCustomQuestionChange, l_2 onAnswerChange, Integer errorResId, boolean showAnswer, int changed, int defaults) {
        this.$label = label;
        this.$selectedQuestion = selectedQuestion;
        this.$questions = questions;
        this.$expanded = expanded;
        this.$customQuestion = customQuestion;
        this.$answer = answer;
        this.$onQuestionSelect = onQuestionSelect;
        this.$onExpandedChange = onExpandedChange;
        this.$onCustomQuestionChange = onCustomQuestionChange;
        this.$onAnswerChange = onAnswerChange;
        this.$errorResId = errorResId;
        this.$showAnswer = showAnswer;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // l7.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 and p2 are cast to Composer and Integer without checks, so a wrongly typed argument
        // fails with ClassCastException before the card method runs. The card method's return
        // value is passed back unchanged.
        return SecurityQuestionsSetupScreenKt.showQuestionConfigCard(this.$label, this.$selectedQuestion, this.$questions, this.$expanded, this.$customQuestion, this.$answer, this.$onQuestionSelect, this.$onExpandedChange, this.$onCustomQuestionChange, this.$onAnswerChange, this.$errorResId, this.$showAnswer, this.$changed, this.$default, (Composer) p1, (Integer) p2);
    }
}
