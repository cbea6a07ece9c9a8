/*
 * Runs the onboarding questionnaire. Once the view is created, it loads the questions through the
 * injected view model and shows them one at a time as child fragments. Each question fragment gets
 * a callback that stores the reply and calls advanceQuestion again, so the flow is a chain of
 * callbacks rather than a loop. When the view model returns no next question, the fragment
 * navigates to the next screen.
 */
package com.garrebex.androidapp.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garrebex.androidapp.R
import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.viewmodel.QuestionViewModel
import com.garrebex.core.webapi.dto.questiondto.QuestionType
import com.garrebex.core.webapi.dto.questiondto.ReplyDto
import databinding.FragmentQuestionsBinding
import directions.QuestionsFragmentDirections
import javax.inject.Inject
import kotlinx.coroutines.launch
import questions.BooleanQuestionFragment
import questions.MultipleAnswersQuestionFragment
import questions.SingleAnswerQuestionFragment

class QuestionsFragment : Fragment() {

    @Inject
    lateinit var questionViewModel: QuestionViewModel

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentQuestionsBinding

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity().application as TiimoApplication).getApplicationComponent().inject(this)

        binding = FragmentQuestionsBinding.inflate(inflater, container, false)

        lifecycleScope.launch {
            // advanceQuestion runs only after this call returns, so the first getNextQuestion sees
            // the loaded questions.
            questionViewModel.getOnboardingQuestions()
            advanceQuestion()
        }

        return binding.root
    }

    // Shows the next question, or navigates on once none are left
    private fun advanceQuestion() {
        // A null result means no question is left and leads to the navigation branch below.
        val question = questionViewModel.getNextQuestion()

        // The reply is stored before the next question is requested, so answers are saved in the
        // order the questions were shown.
        val replyCallback: (ReplyDto) -> Unit = {
            questionViewModel.setQuestionAnswer(it)
            advanceQuestion()
        }

        val fragment = question?.let {
            // NumericSteps, Thumbs, Smileys and SingularAnswer all share
            // SingleAnswerQuestionFragment. The when is an expression, so a new QuestionType value
            // needs its own branch here.
            when (it.getQuestionType()) {
                QuestionType.NumericSteps -> SingleAnswerQuestionFragment(question, replyCallback)
                QuestionType.Thumbs -> SingleAnswerQuestionFragment(question, replyCallback)
                QuestionType.Smileys -> SingleAnswerQuestionFragment(question, replyCallback)
                QuestionType.Boolean -> BooleanQuestionFragment.newInstance(question, replyCallback)
                QuestionType.SingularAnswer -> SingleAnswerQuestionFragment(question, replyCallback)
                QuestionType.MultipleAnswers -> MultipleAnswersQuestionFragment(question, replyCallback)
            }
        }

        if (fragment != null) {
            // replace removes the previous question fragment from R.id.container. Nothing is added
            // to the back stack, so back does not return to an earlier question.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        } else {
            // Reached both when no questions were loaded and after the last reply.
            val action = QuestionsFragmentDirections.actionNext()
            findNavController().navigate(action)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object
}
