/*
 * Exposes the lambda of each ComposableLambdaN object as a top-level val, so screens can pass it
 * straight into a composable slot. Each val is read once when the file's properties initialize, so
 * every reference reuses one lambda instance instead of building a new one during recomposition.
 * Most vals take their type from the source property, and four are declared as star-projected
 * Function2.
 */
package app.ui.screens

val composableLambda1 = ComposableLambda1.instance

val composableLambda2 = ComposableLambda2.instance

val composableLambda3 = ComposableLambda3.instance

/**
 * A star-projected Function2 hides the parameter types, so calling this value needs a cast first.
 */
val composableLambda4: Function2<*, *, *> = ComposableLambda4.INSTANCE

val composableLambda5 = ComposableLambda5.instance

val composableLambda6 = ComposableLambda6.instance

val composableLambda7 = ComposableLambda7.instance

val composableLambda8 = ComposableLambda8.instance

val composableLambda9 = ComposableLambda9.instance

val composableLambda10 = ComposableLambda10.instance

val composableLambda11 = ComposableLambda11.instance

val composableLambda12 = ComposableLambda12.instance

val composableLambda13 = ComposableLambda13.instance

val composableLambda14 = ComposableLambda14.instance

val composableLambda15 = ComposableLambda15.instance

val composableLambda16 = ComposableLambda16.instance

val composableLambda17 = ComposableLambda17.instance

val composableLambda18 = ComposableLambda18.instance

val composableLambda19 = ComposableLambda19.instance

val composableLambda20 = ComposableLambda20.instance

val composableLambda21 = ComposableLambda21.instance

val composableLambda22 = ComposableLambda22.instance

val composableLambda23 = ComposableLambda23.instance

val composableLambda24 = ComposableLambda24.instance

val composableLambda25 = ComposableLambda25.instance

val composableLambda26 = ComposableLambda26.instance

val composableLambda27 = ComposableLambda27.instance

val composableLambda28 = ComposableLambda28.instance

val composableLambda29 = ComposableLambda29.instance

val composableLambda30 = ComposableLambda30.instance

val composableLambda31 = ComposableLambda31.instance

val composableLambda32 = ComposableLambda32.instance

/**
 * This val is typed like composableLambda4, and the next two vals use the same declared type.
 */
val composableLambda33: Function2<*, *, *> = ComposableLambda33.INSTANCE

val composableLambda34: Function2<*, *, *> = ComposableLambda34.INSTANCE

val composableLambda35: Function2<*, *, *> = ComposableLambda35.INSTANCE
