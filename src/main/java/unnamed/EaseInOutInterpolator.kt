/*
 * Maps animation progress onto an S-shaped curve. Inputs below 0.5 are pulled down and inputs
 * above it are pushed up by a scaled root of their distance from 0.5. Inputs at or below 0,
 * exactly 0.5, and out of range return fixed outputs.
 */
package unnamed

import android.view.animation.AccelerateDecelerateInterpolator

// Cube-root curve mirrored around the midpoint 0.5
class EaseInOutInterpolator : AccelerateDecelerateInterpolator() {
    override fun getInterpolation(input: Float): Float {
        val output: Float
        output = if (input <= 0.0f) {
            0.0f
        } else if (input < 0.5f) {
            PreciseMath.multiply2(0.6312, PreciseMath.multiply2(-1.0, Math.pow(0.5 - input, PreciseMath.divideByDefaultScale(1.0, 3.0)))).toFloat() + 0.5f
        } else if (input == 0.5f) {
            0.5f
        } else if (!(0.5f < input) || !(input <= 1.0f)) {
            1.0f
        } else {
            // If multiply2 is a plain product and the exponent is 1/3, input 0.75 gives 0.5 +
            // 0.6312 × 0.63 ≈ 0.898. The factor 0.6312 brings input 1 to about 1.001 and input
            // near 0 to about −0.001.
            PreciseMath.multiply2(0.6312, Math.pow(input - 0.5, PreciseMath.divideByDefaultScale(1.0, 3.0))).toFloat() + 0.5f
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(input).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(output)
        return output
    }
}
