/*
 * Holds a compile-time constant, 1, inlined wherever it is used.
 */
package codes.wink.violintrainer.data

const val SCORE_INCREASE = 1
