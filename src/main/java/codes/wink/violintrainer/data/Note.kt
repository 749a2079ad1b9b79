/*
 * Defines twenty singleton notes, each pairing a name with a string, a finger from 0 to 4 and a
 * staff position; the companion serves them as a list or as a random pick.
 */
package codes.wink.violintrainer.data

sealed class Note(
    val displayName: String,
    val string: Int,
    val finger: Int,
    val sheetPosition: Int
) {

    companion object {
        /**
         * Rebuilt on each read, in finger order 0 to 4, with strings SOL, RE, LA and MI within
         * each finger.
         */
        val list: List<Note>
            get() {
                return listOf(
                    SOL_0, RE_0, LA_0,
                    MI_0, SOL_1, RE_1,
                    LA_1, MI_1, SOL_2,
                    RE_2, LA_2, MI_2,
                    SOL_3, RE_3, LA_3,
                    MI_3, SOL_4, RE_4,
                    LA_4, MI_4
                )
            }

        val oneRandom: Note
            get() {
                return list.random()
            }
    }

    /**
     * A lower sheetPosition means a higher pitch: SOL_0 is 16 and MI_4 is 0, while RE_4 and LA_0
     * share 8 as the same note on two strings.
     */
    object RE_0: Note("RE", 3, 0, 12)
    object RE_1: Note("MI", 3, 1, 11)
    object RE_2: Note("FA", 3, 2, 10)
    object RE_3: Note("SOL", 3, 3, 9)
    object RE_4: Note("LA", 3, 4, 8)

    object SOL_0: Note("SOL", 4, 0, 16)
    object SOL_1: Note("LA", 4, 1, 15)
    object SOL_2: Note("SI", 4, 2, 14)
    object SOL_3: Note("DO", 4, 3, 13)
    object SOL_4: Note("RE", 4, 4, 12)

    object LA_0: Note("LA", 2, 0, 8)
    object LA_1: Note("SI", 2, 1, 7)
    object LA_2: Note("DO", 2, 2, 6)
    object LA_3: Note("RE", 2, 3, 5)
    object LA_4: Note("MI", 2, 4, 4)

    object MI_0 : Note("MI", 1, 0, 4)
    object MI_1 : Note("FA", 1, 1, 3)
    object MI_2 : Note("SOL", 1, 2, 2)
    object MI_3 : Note("LA", 1, 3, 1)
    object MI_4 : Note("SI", 1, 4, 0)
}
