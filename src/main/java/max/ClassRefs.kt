package max

import kotlin.reflect.KClass

/** The Kotlin class of a Java class, as Koin look-ups take it. */
object ClassRefs {
    @JvmStatic
    fun of(javaClass: Class<*>): KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass)

    /** Same as [of]. */
    @JvmStatic
    fun kotlinClassOf(javaClass: Class<*>): KClass<*> = of(javaClass)

    @JvmStatic
    fun kotlinClass(javaClass: Class<*>): KClass<*> = of(javaClass)
}
