/*
 * Shows a congratulations overlay whose image bounces in before its text and OK button appear.
 * show makes the root visible at full opacity, then either starts the display animation or reveals
 * the text and button at once. dismiss fades the root out and hides it when the fade ends. Both
 * animator sets are built lazily on first use and reused afterwards. Visibility queries and click
 * listeners are redirected to the inflated root and the OK button.
 */
package jp.cylevia.teachme_biz.training.presentation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ViewCongratulationsBinding

class CongratulationsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewCongratulationsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Inside run, this@run is the bounce animator, so after(this@run) starts the two simultaneous
     * fade-ins of the text and OK button once the bounce ends. The bounce's end listener also sets
     * both views to VISIBLE.
     */
    private val displayAnimation by lazy {
        AnimatorSet().apply {
            AnimatorInflater.loadAnimator(context, R.animator.bounce_in).apply {
                setTarget(binding.congratulationsImage)
                interpolator = BounceInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.run {
                            congratulationsText.visibility = View.VISIBLE
                            okButton.visibility = View.VISIBLE
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }.run {
                play(
                        AnimatorInflater.loadAnimator(context, R.animator.fade_in)
                                .apply { setTarget(binding.congratulationsText) }
                        )
                        .with(
                                AnimatorInflater.loadAnimator(context, R.animator.fade_in)
                                        .apply { setTarget(binding.okButton) }
                        )
                        .after(this@run)
            }
        }
    }

    private val dismissAnimation by lazy {
        AnimatorSet().apply {
            play(AnimatorInflater.loadAnimator(context, R.animator.fade_out).apply {
                setTarget(binding.root)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // INVISIBLE rather than GONE, so the overlay keeps its layout space.
                        binding.root.visibility = View.INVISIBLE
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            })
        }
    }

    /**
     * Reports the inflated root's visibility, which show and dismiss change, rather than this
     * container's own.
     */
    override fun getVisibility(): Int = binding.root.visibility

    /**
     * The listener goes only to the OK button, so taps elsewhere on the overlay are not reported.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.okButton.setOnClickListener(listener)
    }

    fun show(animation: Boolean) = run {
        binding.root.run {
            visibility = View.VISIBLE
            // Alpha is reset because the dismiss animation targets this same root.
            alpha = 1f
        }

        if (animation) {
            displayAnimation.start()
        } else {
            binding.congratulationsText.visibility = View.VISIBLE
            binding.okButton.visibility = View.VISIBLE
        }
    }

    fun dismiss() {
        dismissAnimation.start()
    }
}
