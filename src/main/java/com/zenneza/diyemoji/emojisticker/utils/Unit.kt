package com.zenneza.diyemoji.emojisticker.utils

/**
 * A value type whose instances are all equal.
 */
public class Unit private constructor(): Comparable<Unit> {

    /**
     * Every instance equals every other, so equality never depends on identity.
     */
    override fun equals(other: Any?): kotlin.Boolean =
            other is Unit

    override fun compareTo(other: Unit): Int =
            0

    override fun hashCode(): Int =
            0

    public companion object {
        public val default: Unit = Unit()
    }
}
