/*
 * Builds a fixed table of Compose colors once, when the class is initialized, and hands them out
 * through public static getters. Each private static final field passes a 32-bit literal to
 * Compose's Color factory, which Java reaches through the Kotlin file facade ColorKt. The field
 * stores the long that the factory returns. That long is Compose's packed Color value, not the
 * literal itself. Callers never touch the fields directly; they call the getColorN method with the
 * matching number. Nothing changes after initialization, so no call order is needed. Many fields
 * repeat the same literal, so equal results are common, but every field is still edited on its
 * own.
 */
package app.palette;

import androidx.compose.ui.graphics.ColorKt;

// Packed color constants, each exposed through its own getter.
public abstract class ColorPalette {

    /**
     * Color(long) returns Compose's inline Color class, which Java sees as a bare long. The
     * factory keeps only the low 32 bits of its argument and moves them into the packed layout, so
     * the stored long differs from the literal. Every literal here is below 4294967296, so no bits
     * are dropped; a literal larger than that would lose its high bits silently. color459 and
     * color477 pass this same literal, so their getters return a value equal to getColor1().
     */
    private static final long color1 = ColorKt.Color(4279592384L);
    /**
     * color2's literal is repeated by many later fields, among them color82, color122, color162,
     * color222, color302, color402, color516 and color593. Each is a separate field with its own
     * initializer, so changing color2 leaves all of those unchanged.
     */
    private static final long color2 = ColorKt.Color(4294967295L);
    private static final long color3 = ColorKt.Color(4293128957L);
    /**
     * color4's literal is repeated by color462, color476, color558 and color572. An edit meant to
     * change every one of these must touch all five initializers.
     */
    private static final long color4 = ColorKt.Color(4279060385L);
    /**
     * color507 repeats this literal, so getColor5() and getColor507() return equal longs.
     */
    private static final long color5 = ColorKt.Color(4283417591L);
    /**
     * color10, color42, color46, color50, color86, color90, color126, color130, color340,
     * color380, color398 and color520 all pass this same literal. Comparing any two of their
     * getters with == gives true.
     */
    private static final long color6 = ColorKt.Color(4278190080L);
    private static final long color7 = ColorKt.Color(4292998654L);
    private static final long color8 = ColorKt.Color(4278356177L);
    private static final long color9 = ColorKt.Color(4286635754L);
    private static final long color10 = ColorKt.Color(4278190080L);
    /**
     * color32 passes the same literal as color11. The two fields are still independent
     * initializers.
     */
    private static final long color11 = ColorKt.Color(4292933626L);
    private static final long color12 = ColorKt.Color(4278234305L);
    /**
     * color13 and color14 are repeated as the pair color17 and color18, which pass the same two
     * literals in the same order.
     */
    private static final long color13 = ColorKt.Color(4294507518L);
    private static final long color14 = ColorKt.Color(4279902252L);
    private static final long color15 = ColorKt.Color(4292996085L);
    /**
     * color390 repeats this literal, so getColor16() and getColor390() agree.
     */
    private static final long color16 = ColorKt.Color(4282735204L);
    private static final long color17 = ColorKt.Color(4294507518L);
    private static final long color18 = ColorKt.Color(4279902252L);
    /**
     * color418 passes the same literal as color19.
     */
    private static final long color19 = ColorKt.Color(4287669422L);
    /**
     * color394 and color408 repeat color20's literal. Editing only one of the three leaves the
     * others on the old value.
     */
    private static final long color20 = ColorKt.Color(4291811548L);
    private static final long color21 = ColorKt.Color(4287679225L);
    private static final long color22 = ColorKt.Color(4278202968L);
    private static final long color23 = ColorKt.Color(4278209143L);
    private static final long color24 = ColorKt.Color(4291815167L);
    private static final long color25 = ColorKt.Color(4286698746L);
    private static final long color26 = ColorKt.Color(4278203720L);
    private static final long color27 = ColorKt.Color(4278208875L);
    /**
     * color493 and color510 pass the same literal as color28.
     */
    private static final long color28 = ColorKt.Color(4289979900L);
    /**
     * color589 and color606 repeat color29's literal.
     */
    private static final long color29 = ColorKt.Color(4289915890L);
    private static final long color30 = ColorKt.Color(4278204483L);
    private static final long color31 = ColorKt.Color(4278212194L);
    private static final long color32 = ColorKt.Color(4292933626L);
    /**
     * color33, color34 and color35 are repeated by color37, color38 and color40. color36 and
     * color39 sit between them with literals of their own.
     */
    private static final long color33 = ColorKt.Color(4279112729L);
    private static final long color34 = ColorKt.Color(4292993765L);
    private static final long color35 = ColorKt.Color(4282468429L);
    private static final long color36 = ColorKt.Color(4290889678L);
    private static final long color37 = ColorKt.Color(4279112729L);
    private static final long color38 = ColorKt.Color(4292993765L);
    private static final long color39 = ColorKt.Color(4287336856L);
    private static final long color40 = ColorKt.Color(4282468429L);
    /**
     * color551 passes the same literal as color41.
     */
    private static final long color41 = ColorKt.Color(4294930499L);
    private static final long color42 = ColorKt.Color(4278190080L);
    private static final long color43 = ColorKt.Color(4294959318L);
    /**
     * color565 repeats color44's literal, so their getters return equal values.
     */
    private static final long color44 = ColorKt.Color(4293282329L);
    private static final long color45 = ColorKt.Color(4294945600L);
    private static final long color46 = ColorKt.Color(4278190080L);
    private static final long color47 = ColorKt.Color(4294962380L);
    private static final long color48 = ColorKt.Color(4294938368L);
    /**
     * color65 and color471 pass the same literal as color49.
     */
    private static final long color49 = ColorKt.Color(4294954112L);
    private static final long color50 = ColorKt.Color(4278190080L);
    /**
     * color457, color463, color474 and color559 repeat color51's literal. All five getters
     * therefore return the same long.
     */
    private static final long color51 = ColorKt.Color(4294964192L);
    /**
     * color467 passes the same literal as color52.
     */
    private static final long color52 = ColorKt.Color(4294948685L);
    /**
     * color53 and color54 are repeated as the pair color57 and color58, in the same order.
     */
    private static final long color53 = ColorKt.Color(4294965490L);
    private static final long color54 = ColorKt.Color(4281080338L);
    private static final long color55 = ColorKt.Color(4294305504L);
    private static final long color56 = ColorKt.Color(4287458915L);
    private static final long color57 = ColorKt.Color(4294965490L);
    private static final long color58 = ColorKt.Color(4281080338L);
    private static final long color59 = ColorKt.Color(4290554532L);
    private static final long color60 = ColorKt.Color(4292332744L);
    /**
     * color563 repeats color61's literal.
     */
    private static final long color61 = ColorKt.Color(4294945681L);
    private static final long color62 = ColorKt.Color(4284293120L);
    private static final long color63 = ColorKt.Color(4287246336L);
    private static final long color64 = ColorKt.Color(4294957774L);
    private static final long color65 = ColorKt.Color(4294954112L);
    private static final long color66 = ColorKt.Color(4283249152L);
    private static final long color67 = ColorKt.Color(4285482752L);
    /**
     * color453 and color470 pass the same literal as color68.
     */
    private static final long color68 = ColorKt.Color(4294959282L);
    /**
     * color341 repeats color69's literal. It is one of the few pairs where the two fields are far
     * apart in the list.
     */
    private static final long color69 = ColorKt.Color(4294959234L);
    private static final long color70 = ColorKt.Color(4283053824L);
    private static final long color71 = ColorKt.Color(4285223680L);
    private static final long color72 = ColorKt.Color(4294962355L);
    /**
     * color73, color74 and color75 are repeated by color77, color78 and color80. color76 and
     * color79 hold literals of their own between them.
     */
    private static final long color73 = ColorKt.Color(4279898638L);
    private static final long color74 = ColorKt.Color(4293714139L);
    private static final long color75 = ColorKt.Color(4283581501L);
    private static final long color76 = ColorKt.Color(4292265147L);
    private static final long color77 = ColorKt.Color(4279898638L);
    private static final long color78 = ColorKt.Color(4293714139L);
    private static final long color79 = ColorKt.Color(4288646790L);
    private static final long color80 = ColorKt.Color(4283581501L);
    /**
     * color483, color490 and color501 pass the same literal as color81.
     */
    private static final long color81 = ColorKt.Color(4281236786L);
    private static final long color82 = ColorKt.Color(4294967295L);
    /**
     * color87, color489 and color506 repeat color83's literal.
     */
    private static final long color83 = ColorKt.Color(4293457385L);
    /**
     * color111, color486, color500 and color504 pass the same literal as color84. That makes five
     * fields with equal values.
     */
    private static final long color84 = ColorKt.Color(4279983648L);
    private static final long color85 = ColorKt.Color(4284922730L);
    private static final long color86 = ColorKt.Color(4278190080L);
    private static final long color87 = ColorKt.Color(4293457385L);
    /**
     * color505 repeats color88's literal.
     */
    private static final long color88 = ColorKt.Color(4281896508L);
    /**
     * color105 and color503 pass the same literal as color89.
     */
    private static final long color89 = ColorKt.Color(4286695300L);
    private static final long color90 = ColorKt.Color(4278190080L);
    /**
     * color495 repeats color91's literal.
     */
    private static final long color91 = ColorKt.Color(4294047977L);
    private static final long color92 = ColorKt.Color(4283215696L);
    /**
     * color93 and color94 are repeated as color97 and color98, keeping the same order.
     */
    private static final long color93 = ColorKt.Color(4294573048L);
    private static final long color94 = ColorKt.Color(4280034588L);
    private static final long color95 = ColorKt.Color(4293324262L);
    private static final long color96 = ColorKt.Color(4283721812L);
    private static final long color97 = ColorKt.Color(4294573048L);
    private static final long color98 = ColorKt.Color(4280034588L);
    private static final long color99 = ColorKt.Color(4287406988L);
    private static final long color100 = ColorKt.Color(4291549131L);
    /**
     * color108, color109 and color499 pass this same literal. color108 and color109 are adjacent
     * fields with equal values.
     */
    private static final long color101 = ColorKt.Color(4289058471L);
    private static final long color102 = ColorKt.Color(4278203136L);
    private static final long color103 = ColorKt.Color(4279522074L);
    /**
     * color112, color485 and color502 repeat color104's literal.
     */
    private static final long color104 = ColorKt.Color(4291356361L);
    private static final long color105 = ColorKt.Color(4286695300L);
    private static final long color106 = ColorKt.Color(4278204694L);
    private static final long color107 = ColorKt.Color(4278211106L);
    private static final long color108 = ColorKt.Color(4289058471L);
    private static final long color109 = ColorKt.Color(4289058471L);
    private static final long color110 = ColorKt.Color(4278204688L);
    private static final long color111 = ColorKt.Color(4279983648L);
    private static final long color112 = ColorKt.Color(4291356361L);
    /**
     * color113, color114 and color115 are repeated by color117, color118 and color120. color116
     * and color119 hold literals of their own between them.
     */
    private static final long color113 = ColorKt.Color(4279375122L);
    private static final long color114 = ColorKt.Color(4293059551L);
    private static final long color115 = ColorKt.Color(4282534208L);
    private static final long color116 = ColorKt.Color(4290955710L);
    private static final long color117 = ColorKt.Color(4279375122L);
    private static final long color118 = ColorKt.Color(4293059551L);
    private static final long color119 = ColorKt.Color(4287402888L);
    private static final long color120 = ColorKt.Color(4282534208L);
    /**
     * color445, color523 and color541 pass the same literal as color121.
     */
    private static final long color121 = ColorKt.Color(4286259106L);
    private static final long color122 = ColorKt.Color(4294967295L);
    /**
     * color127, color152, color429, color446 and color591 all repeat color123's literal. That
     * makes six getters with equal results.
     */
    private static final long color123 = ColorKt.Color(4294174197L);
    /**
     * color430, color444, color526 and color540 pass the same literal as color124.
     */
    private static final long color124 = ColorKt.Color(4283045004L);
    private static final long color125 = ColorKt.Color(4290406600L);
    private static final long color126 = ColorKt.Color(4278190080L);
    private static final long color127 = ColorKt.Color(4294174197L);
    private static final long color128 = ColorKt.Color(4287505578L);
    /**
     * color141, color443 and color539 repeat color129's literal.
     */
    private static final long color129 = ColorKt.Color(4291728344L);
    private static final long color130 = ColorKt.Color(4278190080L);
    private static final long color131 = ColorKt.Color(4294763775L);
    /**
     * color427 passes the same literal as color132.
     */
    private static final long color132 = ColorKt.Color(4289415100L);
    /**
     * color133 and color134 are repeated as color137 and color138.
     */
    private static final long color133 = ColorKt.Color(4294768893L);
    private static final long color134 = ColorKt.Color(4280228385L);
    /**
     * color585 and color602 repeat color135's literal.
     */
    private static final long color135 = ColorKt.Color(4293781494L);
    private static final long color136 = ColorKt.Color(4284308320L);
    private static final long color137 = ColorKt.Color(4294768893L);
    private static final long color138 = ColorKt.Color(4280228385L);
    private static final long color139 = ColorKt.Color(4288585376L);
    private static final long color140 = ColorKt.Color(4291940822L);
    private static final long color141 = ColorKt.Color(4291728344L);
    /**
     * color142 and color143 form a pair that appears three times: here, at color146/color147 and
     * at color150/color151. Only the field before each pair changes between the three groups.
     */
    private static final long color142 = ColorKt.Color(4282253394L);
    private static final long color143 = ColorKt.Color(4284350579L);
    private static final long color144 = ColorKt.Color(4294628607L);
    private static final long color145 = ColorKt.Color(4292391648L);
    private static final long color146 = ColorKt.Color(4282253394L);
    private static final long color147 = ColorKt.Color(4284350579L);
    private static final long color148 = ColorKt.Color(4293973503L);
    /**
     * color358, color525 and color542 pass the same literal as color149.
     */
    private static final long color149 = ColorKt.Color(4292984551L);
    private static final long color150 = ColorKt.Color(4282253394L);
    private static final long color151 = ColorKt.Color(4284350579L);
    private static final long color152 = ColorKt.Color(4294174197L);
    /**
     * color153, color154 and color155 are repeated by color157, color158 and color160. color156
     * and color159 hold literals of their own.
     */
    private static final long color153 = ColorKt.Color(4279505432L);
    private static final long color154 = ColorKt.Color(4293386472L);
    private static final long color155 = ColorKt.Color(4282991950L);
    private static final long color156 = ColorKt.Color(4291544271L);
    private static final long color157 = ColorKt.Color(4279505432L);
    private static final long color158 = ColorKt.Color(4293386472L);
    private static final long color159 = ColorKt.Color(4287925913L);
    private static final long color160 = ColorKt.Color(4282991950L);
    private static final long color161 = ColorKt.Color(4285695997L);
    private static final long color162 = ColorKt.Color(4294967295L);
    private static final long color163 = ColorKt.Color(4293126399L);
    private static final long color164 = ColorKt.Color(4280232540L);
    private static final long color165 = ColorKt.Color(4287408878L);
    private static final long color166 = ColorKt.Color(4294967295L);
    private static final long color167 = ColorKt.Color(4292666367L);
    private static final long color168 = ColorKt.Color(4279969096L);
    private static final long color169 = ColorKt.Color(4292643448L);
    private static final long color170 = ColorKt.Color(4294967295L);
    private static final long color171 = ColorKt.Color(4294959576L);
    private static final long color172 = ColorKt.Color(4283311388L);
    private static final long color173 = ColorKt.Color(4293849592L);
    /**
     * color176 and color213 repeat color174's literal.
     */
    private static final long color174 = ColorKt.Color(4281349190L);
    private static final long color175 = ColorKt.Color(4293323247L);
    private static final long color176 = ColorKt.Color(4281349190L);
    private static final long color177 = ColorKt.Color(4291612890L);
    private static final long color178 = ColorKt.Color(4284243831L);
    private static final long color179 = ColorKt.Color(4287467684L);
    private static final long color180 = ColorKt.Color(4290297032L);
    private static final long color181 = ColorKt.Color(4290035454L);
    private static final long color182 = ColorKt.Color(4279374891L);
    private static final long color183 = ColorKt.Color(4280494154L);
    private static final long color184 = ColorKt.Color(4292731903L);
    private static final long color185 = ColorKt.Color(4290429695L);
    private static final long color186 = ColorKt.Color(4279179320L);
    private static final long color187 = ColorKt.Color(4280625992L);
    private static final long color188 = ColorKt.Color(4292732159L);
    /**
     * color289 passes the same literal as color189. The block from color189 to color199 is largely
     * mirrored by color289 to color299. color191, color192 and color197 are the members whose
     * counterparts take different literals.
     */
    private static final long color189 = ColorKt.Color(4294102477L);
    /**
     * color250 and color290 repeat color190's literal.
     */
    private static final long color190 = ColorKt.Color(4282328357L);
    private static final long color191 = ColorKt.Color(4284037690L);
    private static final long color192 = ColorKt.Color(4294962666L);
    /**
     * color293, color314 and color316 pass the same literal as color193.
     */
    private static final long color193 = ColorKt.Color(4280163886L);
    /**
     * color196, color294 and color296 repeat color194's literal. color194 and color196 differ only
     * in which field sits between them.
     */
    private static final long color194 = ColorKt.Color(4291679988L);
    /**
     * color295 passes the same literal as color195.
     */
    private static final long color195 = ColorKt.Color(4279769125L);
    private static final long color196 = ColorKt.Color(4291679988L);
    private static final long color197 = ColorKt.Color(4282730330L);
    /**
     * color198 and color199 are repeated as color298 and color299.
     */
    private static final long color198 = ColorKt.Color(4290429662L);
    private static final long color199 = ColorKt.Color(4285296774L);
    private static final long color200 = ColorKt.Color(4282006606L);
    private static final long color201 = ColorKt.Color(4290427889L);
    private static final long color202 = ColorKt.Color(4280033072L);
    private static final long color203 = ColorKt.Color(4281283408L);
    /**
     * color263 repeats color204's literal.
     */
    private static final long color204 = ColorKt.Color(4293191423L);
    private static final long color205 = ColorKt.Color(4291219199L);
    private static final long color206 = ColorKt.Color(4279967539L);
    private static final long color207 = ColorKt.Color(4281481045L);
    /**
     * color248 passes the same literal as color208.
     */
    private static final long color208 = ColorKt.Color(4293060607L);
    private static final long color209 = ColorKt.Color(4293304502L);
    private static final long color210 = ColorKt.Color(4281801768L);
    private static final long color211 = ColorKt.Color(4283313213L);
    private static final long color212 = ColorKt.Color(4294499559L);
    private static final long color213 = ColorKt.Color(4281349190L);
    /**
     * color216 repeats color214's literal, two fields further on.
     */
    private static final long color214 = ColorKt.Color(4291219701L);
    private static final long color215 = ColorKt.Color(4280888380L);
    private static final long color216 = ColorKt.Color(4291219701L);
    /**
     * color220 passes the same literal as color217.
     */
    private static final long color217 = ColorKt.Color(4282467673L);
    private static final long color218 = ColorKt.Color(4290101218L);
    private static final long color219 = ColorKt.Color(4286349463L);
    private static final long color220 = ColorKt.Color(4282467673L);
    private static final long color221 = ColorKt.Color(4285231304L);
    private static final long color222 = ColorKt.Color(4294967295L);
    private static final long color223 = ColorKt.Color(4293125631L);
    private static final long color224 = ColorKt.Color(4280099665L);
    private static final long color225 = ColorKt.Color(4287668464L);
    private static final long color226 = ColorKt.Color(4294967295L);
    /**
     * color267 repeats color227's literal.
     */
    private static final long color227 = ColorKt.Color(4292995071L);
    private static final long color228 = ColorKt.Color(4279968848L);
    private static final long color229 = ColorKt.Color(4290670476L);
    private static final long color230 = ColorKt.Color(4294967295L);
    private static final long color231 = ColorKt.Color(4294958056L);
    private static final long color232 = ColorKt.Color(4281997864L);
    private static final long color233 = ColorKt.Color(4293783799L);
    /**
     * color236 passes the same literal as color234.
     */
    private static final long color234 = ColorKt.Color(4280296245L);
    private static final long color235 = ColorKt.Color(4293323248L);
    private static final long color236 = ColorKt.Color(4280296245L);
    private static final long color237 = ColorKt.Color(4292204773L);
    /**
     * color318 repeats color238's literal.
     */
    private static final long color238 = ColorKt.Color(4283454570L);
    private static final long color239 = ColorKt.Color(4287270822L);
    private static final long color240 = ColorKt.Color(4290692053L);
    private static final long color241 = ColorKt.Color(4290231800L);
    private static final long color242 = ColorKt.Color(4279638315L);
    private static final long color243 = ColorKt.Color(4280625736L);
    private static final long color244 = ColorKt.Color(4293060095L);
    private static final long color245 = ColorKt.Color(4291154175L);
    private static final long color246 = ColorKt.Color(4279507763L);
    private static final long color247 = ColorKt.Color(4281152335L);
    private static final long color248 = ColorKt.Color(4293060607L);
    private static final long color249 = ColorKt.Color(4293969606L);
    private static final long color250 = ColorKt.Color(4282328357L);
    /**
     * color251 and color252 are repeated as color291 and color292. In the mirrored block those two
     * therefore match this block rather than color191 and color192.
     */
    private static final long color251 = ColorKt.Color(4284103226L);
    private static final long color252 = ColorKt.Color(4294962154L);
    private static final long color253 = ColorKt.Color(4280559418L);
    /**
     * color256 passes the same literal as color254.
     */
    private static final long color254 = ColorKt.Color(4291482613L);
    private static final long color255 = ColorKt.Color(4280164400L);
    private static final long color256 = ColorKt.Color(4291482613L);
    /**
     * color260 repeats color257's literal.
     */
    private static final long color257 = ColorKt.Color(4282072914L);
    private static final long color258 = ColorKt.Color(4290298080L);
    private static final long color259 = ColorKt.Color(4285560205L);
    private static final long color260 = ColorKt.Color(4282072914L);
    private static final long color261 = ColorKt.Color(4285231308L);
    private static final long color262 = ColorKt.Color(4294967295L);
    private static final long color263 = ColorKt.Color(4293191423L);
    private static final long color264 = ColorKt.Color(4280165459L);
    private static final long color265 = ColorKt.Color(4287800054L);
    private static final long color266 = ColorKt.Color(4294967295L);
    private static final long color267 = ColorKt.Color(4292995071L);
    private static final long color268 = ColorKt.Color(4280034383L);
    private static final long color269 = ColorKt.Color(4290738048L);
    private static final long color270 = ColorKt.Color(4294967295L);
    private static final long color271 = ColorKt.Color(4294959588L);
    private static final long color272 = ColorKt.Color(4282327849L);
    private static final long color273 = ColorKt.Color(4293783800L);
    /**
     * color276 passes the same literal as color274.
     */
    private static final long color274 = ColorKt.Color(4280164918L);
    private static final long color275 = ColorKt.Color(4293323250L);
    private static final long color276 = ColorKt.Color(4280164918L);
    private static final long color277 = ColorKt.Color(4292270567L);
    private static final long color278 = ColorKt.Color(4283520364L);
    private static final long color279 = ColorKt.Color(4287402152L);
    private static final long color280 = ColorKt.Color(4290889176L);
    private static final long color281 = ColorKt.Color(4291536631L);
    private static final long color282 = ColorKt.Color(4279569697L);
    private static final long color283 = ColorKt.Color(4281016640L);
    private static final long color284 = ColorKt.Color(4293582335L);
    private static final long color285 = ColorKt.Color(4292396287L);
    private static final long color286 = ColorKt.Color(4280095280L);
    private static final long color287 = ColorKt.Color(4281476937L);
    private static final long color288 = ColorKt.Color(4293911295L);
    private static final long color289 = ColorKt.Color(4294102477L);
    private static final long color290 = ColorKt.Color(4282328357L);
    private static final long color291 = ColorKt.Color(4284103226L);
    private static final long color292 = ColorKt.Color(4294962154L);
    private static final long color293 = ColorKt.Color(4280163886L);
    private static final long color294 = ColorKt.Color(4291679988L);
    private static final long color295 = ColorKt.Color(4279769125L);
    private static final long color296 = ColorKt.Color(4291679988L);
    /**
     * color300 repeats color297's literal.
     */
    private static final long color297 = ColorKt.Color(4281414212L);
    private static final long color298 = ColorKt.Color(4290429662L);
    private static final long color299 = ColorKt.Color(4285296774L);
    private static final long color300 = ColorKt.Color(4281414212L);
    private static final long color301 = ColorKt.Color(4286538708L);
    private static final long color302 = ColorKt.Color(4294967295L);
    private static final long color303 = ColorKt.Color(4293581823L);
    private static final long color304 = ColorKt.Color(4281080399L);
    private static final long color305 = ColorKt.Color(4288711935L);
    private static final long color306 = ColorKt.Color(4294967295L);
    private static final long color307 = ColorKt.Color(4293517567L);
    private static final long color308 = ColorKt.Color(4280554827L);
    private static final long color309 = ColorKt.Color(4290738810L);
    private static final long color310 = ColorKt.Color(4294967295L);
    private static final long color311 = ColorKt.Color(4294960099L);
    private static final long color312 = ColorKt.Color(4282262307L);
    private static final long color313 = ColorKt.Color(4293849336L);
    private static final long color314 = ColorKt.Color(4280163886L);
    private static final long color315 = ColorKt.Color(4293388786L);
    private static final long color316 = ColorKt.Color(4280163886L);
    private static final long color317 = ColorKt.Color(4292204774L);
    private static final long color318 = ColorKt.Color(4283454570L);
    private static final long color319 = ColorKt.Color(4287139237L);
    private static final long color320 = ColorKt.Color(4290757847L);
    private static final long color321 = ColorKt.Color(4290386458L);
    private static final long color322 = ColorKt.Color(4294967295L);
    /**
     * color328 passes the same literal as color323.
     */
    private static final long color323 = ColorKt.Color(4294957782L);
    private static final long color324 = ColorKt.Color(4282449922L);
    private static final long color325 = ColorKt.Color(4294948011L);
    private static final long color326 = ColorKt.Color(4285071365L);
    private static final long color327 = ColorKt.Color(4287823882L);
    private static final long color328 = ColorKt.Color(4294957782L);
    private static final long color329 = ColorKt.Color(4291869951L);
    private static final long color330 = ColorKt.Color(4291609308L);
    private static final long color331 = ColorKt.Color(4293900488L);
    private static final long color332 = ColorKt.Color(4284895396L);
    private static final long color333 = ColorKt.Color(4284636017L);
    private static final long color334 = ColorKt.Color(4286403168L);
    /**
     * color357 repeats color335's literal.
     */
    private static final long color335 = ColorKt.Color(4283770243L);
    private static final long color336 = ColorKt.Color(4294967295L);
    /**
     * color355 passes the same literal as color337.
     */
    private static final long color337 = ColorKt.Color(4287324095L);
    private static final long color338 = ColorKt.Color(4294967295L);
    /**
     * color359 repeats color339's literal.
     */
    private static final long color339 = ColorKt.Color(4294818087L);
    private static final long color340 = ColorKt.Color(4278190080L);
    private static final long color341 = ColorKt.Color(4294959234L);
    private static final long color342 = ColorKt.Color(4284301367L);
    /**
     * color365 and color369 pass the same literal as color343.
     */
    private static final long color343 = ColorKt.Color(4280953386L);
    private static final long color344 = ColorKt.Color(4294967295L);
    /**
     * color363 repeats color345's literal.
     */
    private static final long color345 = ColorKt.Color(4283058762L);
    /**
     * This literal appears more often than any other except the one first passed by color2. It is
     * repeated by color354, color366, color368, color372, color379, color400, color404, color410,
     * color414, color448, color450, color480, color482, color512, color514, color544, color546,
     * color576, color578, color608 and color610.
     */
    private static final long color346 = ColorKt.Color(4292927712L);
    /**
     * color362 passes the same literal as color347.
     */
    private static final long color347 = ColorKt.Color(4294965473L);
    /**
     * color352, color367, color409, color432, color434, color464, color466, color496, color498,
     * color528, color530, color560, color562, color592 and color594 all repeat color348's literal.
     */
    private static final long color348 = ColorKt.Color(4279900698L);
    /**
     * color381 passes the same literal as color349.
     */
    private static final long color349 = ColorKt.Color(4294309365L);
    /**
     * color374, color382 and color403 repeat color350's literal.
     */
    private static final long color350 = ColorKt.Color(4282532418L);
    private static final long color351 = ColorKt.Color(4294967295L);
    private static final long color352 = ColorKt.Color(4279900698L);
    /**
     * color370 passes the same literal as color353.
     */
    private static final long color353 = ColorKt.Color(4290624957L);
    private static final long color354 = ColorKt.Color(4292927712L);
    private static final long color355 = ColorKt.Color(4287324095L);
    private static final long color356 = ColorKt.Color(4279894067L);
    private static final long color357 = ColorKt.Color(4283770243L);
    private static final long color358 = ColorKt.Color(4292984551L);
    private static final long color359 = ColorKt.Color(4294818087L);
    private static final long color360 = ColorKt.Color(4282263331L);
    private static final long color361 = ColorKt.Color(4292125975L);
    private static final long color362 = ColorKt.Color(4294965473L);
    private static final long color363 = ColorKt.Color(4283058762L);
    private static final long color364 = ColorKt.Color(4294967295L);
    private static final long color365 = ColorKt.Color(4280953386L);
    private static final long color366 = ColorKt.Color(4292927712L);
    private static final long color367 = ColorKt.Color(4279900698L);
    private static final long color368 = ColorKt.Color(4292927712L);
    private static final long color369 = ColorKt.Color(4280953386L);
    private static final long color370 = ColorKt.Color(4290624957L);
    /**
     * color413, color447, color479, color511, color543, color575 and color607 pass the same
     * literal as color371.
     */
    private static final long color371 = ColorKt.Color(4279374354L);
    private static final long color372 = ColorKt.Color(4292927712L);
    /**
     * color375 and color399 repeat color373's literal.
     */
    private static final long color373 = ColorKt.Color(4284572001L);
    private static final long color374 = ColorKt.Color(4282532418L);
    private static final long color375 = ColorKt.Color(4284572001L);
    private static final long color376 = ColorKt.Color(4294967295L);
    /**
     * color397 passes the same literal as color377.
     */
    private static final long color377 = ColorKt.Color(4288585374L);
    private static final long color378 = ColorKt.Color(4280361249L);
    private static final long color379 = ColorKt.Color(4292927712L);
    private static final long color380 = ColorKt.Color(4278190080L);
    private static final long color381 = ColorKt.Color(4294309365L);
    private static final long color382 = ColorKt.Color(4282532418L);
    /**
     * color407 and color416 repeat color383's literal.
     */
    private static final long color383 = ColorKt.Color(4281812815L);
    private static final long color384 = ColorKt.Color(4294967295L);
    /**
     * color405 and color415 pass the same literal as color385.
     */
    private static final long color385 = ColorKt.Color(4283723386L);
    private static final long color386 = ColorKt.Color(4294967295L);
    private static final long color387 = ColorKt.Color(4294638330L);
    /**
     * color392 and color411 repeat color388's literal.
     */
    private static final long color388 = ColorKt.Color(4280693304L);
    private static final long color389 = ColorKt.Color(4293848814L);
    private static final long color390 = ColorKt.Color(4282735204L);
    private static final long color391 = ColorKt.Color(4294967295L);
    private static final long color392 = ColorKt.Color(4280693304L);
    /**
     * color412 passes the same literal as color393.
     */
    private static final long color393 = ColorKt.Color(4289773253L);
    private static final long color394 = ColorKt.Color(4291811548L);
    private static final long color395 = ColorKt.Color(4294961979L);
    private static final long color396 = ColorKt.Color(4286091420L);
    private static final long color397 = ColorKt.Color(4288585374L);
    private static final long color398 = ColorKt.Color(4278190080L);
    private static final long color399 = ColorKt.Color(4284572001L);
    private static final long color400 = ColorKt.Color(4292927712L);
    private static final long color401 = ColorKt.Color(4285887861L);
    private static final long color402 = ColorKt.Color(4294967295L);
    private static final long color403 = ColorKt.Color(4282532418L);
    private static final long color404 = ColorKt.Color(4292927712L);
    private static final long color405 = ColorKt.Color(4283723386L);
    private static final long color406 = ColorKt.Color(4294967295L);
    private static final long color407 = ColorKt.Color(4281812815L);
    private static final long color408 = ColorKt.Color(4291811548L);
    private static final long color409 = ColorKt.Color(4279900698L);
    private static final long color410 = ColorKt.Color(4292927712L);
    private static final long color411 = ColorKt.Color(4280693304L);
    private static final long color412 = ColorKt.Color(4289773253L);
    private static final long color413 = ColorKt.Color(4279374354L);
    private static final long color414 = ColorKt.Color(4292927712L);
    private static final long color415 = ColorKt.Color(4283723386L);
    private static final long color416 = ColorKt.Color(4281812815L);
    private static final long color417 = ColorKt.Color(4294826037L);
    private static final long color418 = ColorKt.Color(4287669422L);
    /**
     * color441 repeats color419's literal.
     */
    private static final long color419 = ColorKt.Color(4278221163L);
    private static final long color420 = ColorKt.Color(4294967295L);
    /**
     * color438 passes the same literal as color421.
     */
    private static final long color421 = ColorKt.Color(4289912795L);
    /**
     * color426, color436 and color440 repeat color422's literal.
     */
    private static final long color422 = ColorKt.Color(4278209856L);
    private static final long color423 = ColorKt.Color(4278228616L);
    private static final long color424 = ColorKt.Color(4294967295L);
    /**
     * color442 passes the same literal as color425.
     */
    private static final long color425 = ColorKt.Color(4292932337L);
    private static final long color426 = ColorKt.Color(4278209856L);
    private static final long color427 = ColorKt.Color(4289415100L);
    private static final long color428 = ColorKt.Color(4294967295L);
    private static final long color429 = ColorKt.Color(4294174197L);
    private static final long color430 = ColorKt.Color(4283045004L);
    private static final long color431 = ColorKt.Color(4293981379L);
    private static final long color432 = ColorKt.Color(4279900698L);
    private static final long color433 = ColorKt.Color(4294967295L);
    private static final long color434 = ColorKt.Color(4279900698L);
    private static final long color435 = ColorKt.Color(4286630852L);
    private static final long color436 = ColorKt.Color(4278209856L);
    private static final long color437 = ColorKt.Color(4278217052L);
    private static final long color438 = ColorKt.Color(4289912795L);
    private static final long color439 = ColorKt.Color(4283283116L);
    private static final long color440 = ColorKt.Color(4278209856L);
    private static final long color441 = ColorKt.Color(4278221163L);
    private static final long color442 = ColorKt.Color(4292932337L);
    private static final long color443 = ColorKt.Color(4291728344L);
    private static final long color444 = ColorKt.Color(4283045004L);
    private static final long color445 = ColorKt.Color(4286259106L);
    private static final long color446 = ColorKt.Color(4294174197L);
    private static final long color447 = ColorKt.Color(4279374354L);
    private static final long color448 = ColorKt.Color(4292927712L);
    /**
     * color447 to color450 form a four-field run that repeats at color479 to color482, color511 to
     * color514, color543 to color546, color575 to color578 and color607 to color610. The run's
     * first and third literals are shared, and its second and fourth are equal to each other. This
     * field's literal also appears in color481, color513, color545, color577 and color609.
     */
    private static final long color449 = ColorKt.Color(4280163870L);
    private static final long color450 = ColorKt.Color(4292927712L);
    /**
     * color458, color468 and color473 pass the same literal as color451.
     */
    private static final long color451 = ColorKt.Color(4293284096L);
    private static final long color452 = ColorKt.Color(4294967295L);
    private static final long color453 = ColorKt.Color(4294959282L);
    /**
     * color469, color472, color550 and color568 repeat color454's literal.
     */
    private static final long color454 = ColorKt.Color(4290721292L);
    private static final long color455 = ColorKt.Color(4294675456L);
    private static final long color456 = ColorKt.Color(4294967295L);
    private static final long color457 = ColorKt.Color(4294964192L);
    private static final long color458 = ColorKt.Color(4293284096L);
    private static final long color459 = ColorKt.Color(4279592384L);
    private static final long color460 = ColorKt.Color(4294967295L);
    /**
     * color478, color557 and color574 pass the same literal as color461.
     */
    private static final long color461 = ColorKt.Color(4290502395L);
    private static final long color462 = ColorKt.Color(4279060385L);
    private static final long color463 = ColorKt.Color(4294964192L);
    private static final long color464 = ColorKt.Color(4279900698L);
    private static final long color465 = ColorKt.Color(4294967295L);
    private static final long color466 = ColorKt.Color(4279900698L);
    private static final long color467 = ColorKt.Color(4294948685L);
    private static final long color468 = ColorKt.Color(4293284096L);
    private static final long color469 = ColorKt.Color(4290721292L);
    private static final long color470 = ColorKt.Color(4294959282L);
    private static final long color471 = ColorKt.Color(4294954112L);
    private static final long color472 = ColorKt.Color(4290721292L);
    private static final long color473 = ColorKt.Color(4293284096L);
    private static final long color474 = ColorKt.Color(4294964192L);
    /**
     * color571 repeats color475's literal.
     */
    private static final long color475 = ColorKt.Color(4284790262L);
    private static final long color476 = ColorKt.Color(4279060385L);
    private static final long color477 = ColorKt.Color(4279592384L);
    private static final long color478 = ColorKt.Color(4290502395L);
    private static final long color479 = ColorKt.Color(4279374354L);
    private static final long color480 = ColorKt.Color(4292927712L);
    private static final long color481 = ColorKt.Color(4280163870L);
    private static final long color482 = ColorKt.Color(4292927712L);
    private static final long color483 = ColorKt.Color(4281236786L);
    private static final long color484 = ColorKt.Color(4294967295L);
    private static final long color485 = ColorKt.Color(4291356361L);
    private static final long color486 = ColorKt.Color(4279983648L);
    private static final long color487 = ColorKt.Color(4282622023L);
    private static final long color488 = ColorKt.Color(4294967295L);
    private static final long color489 = ColorKt.Color(4293457385L);
    private static final long color490 = ColorKt.Color(4281236786L);
    /**
     * color509 passes the same literal as color491.
     */
    private static final long color491 = ColorKt.Color(4278351805L);
    private static final long color492 = ColorKt.Color(4294967295L);
    private static final long color493 = ColorKt.Color(4289979900L);
    /**
     * color508 repeats color494's literal.
     */
    private static final long color494 = ColorKt.Color(4278278043L);
    private static final long color495 = ColorKt.Color(4294047977L);
    private static final long color496 = ColorKt.Color(4279900698L);
    private static final long color497 = ColorKt.Color(4294967295L);
    private static final long color498 = ColorKt.Color(4279900698L);
    private static final long color499 = ColorKt.Color(4289058471L);
    private static final long color500 = ColorKt.Color(4279983648L);
    private static final long color501 = ColorKt.Color(4281236786L);
    private static final long color502 = ColorKt.Color(4291356361L);
    private static final long color503 = ColorKt.Color(4286695300L);
    private static final long color504 = ColorKt.Color(4279983648L);
    private static final long color505 = ColorKt.Color(4281896508L);
    private static final long color506 = ColorKt.Color(4293457385L);
    private static final long color507 = ColorKt.Color(4283417591L);
    private static final long color508 = ColorKt.Color(4278278043L);
    private static final long color509 = ColorKt.Color(4278351805L);
    private static final long color510 = ColorKt.Color(4289979900L);
    private static final long color511 = ColorKt.Color(4279374354L);
    private static final long color512 = ColorKt.Color(4292927712L);
    private static final long color513 = ColorKt.Color(4280163870L);
    private static final long color514 = ColorKt.Color(4292927712L);
    /**
     * color518, color532 and color536 pass the same literal as color515.
     */
    private static final long color515 = ColorKt.Color(4294278935L);
    private static final long color516 = ColorKt.Color(4294967295L);
    /**
     * color534 repeats color517's literal.
     */
    private static final long color517 = ColorKt.Color(4294965700L);
    private static final long color518 = ColorKt.Color(4294278935L);
    /**
     * color537 passes the same literal as color519.
     */
    private static final long color519 = ColorKt.Color(4294688813L);
    private static final long color520 = ColorKt.Color(4278190080L);
    /**
     * color527 and color538 repeat color521's literal.
     */
    private static final long color521 = ColorKt.Color(4294966759L);
    /**
     * color533 passes the same literal as color522.
     */
    private static final long color522 = ColorKt.Color(4294551589L);
    private static final long color523 = ColorKt.Color(4286259106L);
    private static final long color524 = ColorKt.Color(4294967295L);
    private static final long color525 = ColorKt.Color(4292984551L);
    private static final long color526 = ColorKt.Color(4283045004L);
    private static final long color527 = ColorKt.Color(4294966759L);
    private static final long color528 = ColorKt.Color(4279900698L);
    private static final long color529 = ColorKt.Color(4294967295L);
    private static final long color530 = ColorKt.Color(4279900698L);
    private static final long color531 = ColorKt.Color(4294964637L);
    private static final long color532 = ColorKt.Color(4294278935L);
    private static final long color533 = ColorKt.Color(4294551589L);
    private static final long color534 = ColorKt.Color(4294965700L);
    private static final long color535 = ColorKt.Color(4294963574L);
    private static final long color536 = ColorKt.Color(4294278935L);
    private static final long color537 = ColorKt.Color(4294688813L);
    private static final long color538 = ColorKt.Color(4294966759L);
    private static final long color539 = ColorKt.Color(4291728344L);
    private static final long color540 = ColorKt.Color(4283045004L);
    private static final long color541 = ColorKt.Color(4286259106L);
    private static final long color542 = ColorKt.Color(4292984551L);
    private static final long color543 = ColorKt.Color(4279374354L);
    private static final long color544 = ColorKt.Color(4292927712L);
    private static final long color545 = ColorKt.Color(4280163870L);
    private static final long color546 = ColorKt.Color(4292927712L);
    /**
     * color554, color564 and color569 repeat color547's literal.
     */
    private static final long color547 = ColorKt.Color(4292363029L);
    private static final long color548 = ColorKt.Color(4294967295L);
    /**
     * color566 passes the same literal as color549.
     */
    private static final long color549 = ColorKt.Color(4294954172L);
    private static final long color550 = ColorKt.Color(4290721292L);
    private static final long color551 = ColorKt.Color(4294930499L);
    private static final long color552 = ColorKt.Color(4294967295L);
    /**
     * color570 repeats color553's literal.
     */
    private static final long color553 = ColorKt.Color(4294699495L);
    private static final long color554 = ColorKt.Color(4292363029L);
    /**
     * color573 passes the same literal as color555.
     */
    private static final long color555 = ColorKt.Color(4279858898L);
    private static final long color556 = ColorKt.Color(4294967295L);
    private static final long color557 = ColorKt.Color(4290502395L);
    private static final long color558 = ColorKt.Color(4279060385L);
    private static final long color559 = ColorKt.Color(4294964192L);
    private static final long color560 = ColorKt.Color(4279900698L);
    private static final long color561 = ColorKt.Color(4294967295L);
    private static final long color562 = ColorKt.Color(4279900698L);
    private static final long color563 = ColorKt.Color(4294945681L);
    private static final long color564 = ColorKt.Color(4292363029L);
    private static final long color565 = ColorKt.Color(4293282329L);
    private static final long color566 = ColorKt.Color(4294954172L);
    private static final long color567 = ColorKt.Color(4294937189L);
    private static final long color568 = ColorKt.Color(4290721292L);
    private static final long color569 = ColorKt.Color(4292363029L);
    private static final long color570 = ColorKt.Color(4294699495L);
    private static final long color571 = ColorKt.Color(4284790262L);
    private static final long color572 = ColorKt.Color(4279060385L);
    private static final long color573 = ColorKt.Color(4279858898L);
    private static final long color574 = ColorKt.Color(4290502395L);
    private static final long color575 = ColorKt.Color(4279374354L);
    private static final long color576 = ColorKt.Color(4292927712L);
    private static final long color577 = ColorKt.Color(4280163870L);
    private static final long color578 = ColorKt.Color(4292927712L);
    /**
     * color601 repeats color579's literal.
     */
    private static final long color579 = ColorKt.Color(4284955319L);
    private static final long color580 = ColorKt.Color(4294967295L);
    /**
     * color598 and color599 pass the same literal as color581. color598 and color599 are adjacent
     * fields with equal values.
     */
    private static final long color581 = ColorKt.Color(4291937513L);
    private static final long color582 = ColorKt.Color(4281408402L);
    private static final long color583 = ColorKt.Color(4287985101L);
    private static final long color584 = ColorKt.Color(4294967295L);
    private static final long color585 = ColorKt.Color(4293781494L);
    /**
     * color597 and color600 repeat color586's literal.
     */
    private static final long color586 = ColorKt.Color(4283510184L);
    private static final long color587 = ColorKt.Color(4278238420L);
    private static final long color588 = ColorKt.Color(4294967295L);
    private static final long color589 = ColorKt.Color(4289915890L);
    /**
     * color604 passes the same literal as color590.
     */
    private static final long color590 = ColorKt.Color(4278214756L);
    private static final long color591 = ColorKt.Color(4294174197L);
    private static final long color592 = ColorKt.Color(4279900698L);
    private static final long color593 = ColorKt.Color(4294967295L);
    private static final long color594 = ColorKt.Color(4279900698L);
    private static final long color595 = ColorKt.Color(4289961435L);
    private static final long color596 = ColorKt.Color(4282722208L);
    private static final long color597 = ColorKt.Color(4283510184L);
    private static final long color598 = ColorKt.Color(4291937513L);
    private static final long color599 = ColorKt.Color(4291937513L);
    private static final long color600 = ColorKt.Color(4283510184L);
    private static final long color601 = ColorKt.Color(4284955319L);
    private static final long color602 = ColorKt.Color(4293781494L);
    private static final long color603 = ColorKt.Color(4283289825L);
    private static final long color604 = ColorKt.Color(4278214756L);
    private static final long color605 = ColorKt.Color(4278228903L);
    private static final long color606 = ColorKt.Color(4289915890L);
    /**
     * This starts the last copy of the repeating four-field run. Its values equal those of
     * color447 to color450, so the pairs getColor607/getColor447 and getColor609/getColor449
     * return equal longs.
     */
    private static final long color607 = ColorKt.Color(4279374354L);
    private static final long color608 = ColorKt.Color(4292927712L);
    private static final long color609 = ColorKt.Color(4280163870L);
    private static final long color610 = ColorKt.Color(4292927712L);

    /**
     * Getters are declared in no numeric order, so search by name rather than by position. Any
     * getter's first call triggers class initialization, which runs every field initializer above
     * in declaration order. The value returned here equals getColor335().
     */
    public static final long getColor357(){
        return color357;
    }

    /**
     * The return type is a primitive long, so callers receive a copy of the packed value and
     * cannot alter the stored field. Because the method is static final, a subclass of this
     * abstract class cannot hide it with its own getColor231.
     */
    public static final long getColor231(){
        return color231;
    }

    public static final long getColor268(){
        return color268;
    }

    /**
     * Returns a value equal to getColor297(), because both fields pass the same literal to the
     * factory.
     */
    public static final long getColor300(){
        return color300;
    }

    public static final long getColor107(){
        return color107;
    }

    /**
     * Returns a value equal to getColor348() and to fourteen other getters built from the same
     * literal, including getColor592() and getColor594().
     */
    public static final long getColor528(){
        return color528;
    }

    public static final long getColor455(){
        return color455;
    }

    public static final long getColor28(){
        return color28;
    }

    public static final long getColor579(){
        return color579;
    }

    public static final long getColor57(){
        return color57;
    }

    public static final long getColor134(){
        return color134;
    }

    /**
     * Equal to getColor419(), because color441 and color419 share a literal.
     */
    public static final long getColor441(){
        return color441;
    }

    public static final long getColor355(){
        return color355;
    }

    public static final long getColor229(){
        return color229;
    }

    public static final long getColor266(){
        return color266;
    }

    public static final long getColor320(){
        return color320;
    }

    public static final long getColor105(){
        return color105;
    }

    /**
     * Equal to getColor346(), because color544 passes the same literal as color346 and twenty
     * other fields.
     */
    public static final long getColor544(){
        return color544;
    }

    public static final long getColor457(){
        return color457;
    }

    public static final long getColor26(){
        return color26;
    }

    public static final long getColor581(){
        return color581;
    }

    public static final long getColor77(){
        return color77;
    }

    public static final long getColor154(){
        return color154;
    }

    public static final long getColor439(){
        return color439;
    }

    public static final long getColor339(){
        return color339;
    }

    public static final long getColor173(){
        return color173;
    }

    public static final long getColor256(){
        return color256;
    }

    public static final long getColor281(){
        return color281;
    }

    public static final long getColor93(){
        return color93;
    }

    public static final long getColor516(){
        return color516;
    }

    /**
     * Equal to getColor451(), getColor458() and getColor468().
     */
    public static final long getColor473(){
        return color473;
    }

    public static final long getColor14(){
        return color14;
    }

    public static final long getColor597(){
        return color597;
    }

    public static final long getColor58(){
        return color58;
    }

    public static final long getColor136(){
        return color136;
    }

    /**
     * Equal to getColor2() and to every other getter whose field passes the same literal as
     * color2.
     */
    public static final long getColor433(){
        return color433;
    }

    public static final long getColor341(){
        return color341;
    }

    public static final long getColor193(){
        return color193;
    }

    public static final long getColor276(){
        return color276;
    }

    public static final long getColor283(){
        return color283;
    }

    public static final long getColor113(){
        return color113;
    }

    public static final long getColor518(){
        return color518;
    }

    public static final long getColor471(){
        return color471;
    }

    public static final long getColor34(){
        return color34;
    }

    public static final long getColor595(){
        return color595;
    }

    public static final long getColor78(){
        return color78;
    }

    public static final long getColor156(){
        return color156;
    }

    /**
     * Equal to getColor481(), getColor513(), getColor545(), getColor577() and getColor609().
     */
    public static final long getColor449(){
        return color449;
    }

    public static final long getColor361(){
        return color361;
    }

    public static final long getColor174(){
        return color174;
    }

    public static final long getColor258(){
        return color258;
    }

    public static final long getColor303(){
        return color303;
    }

    public static final long getColor95(){
        return color95;
    }

    public static final long getColor534(){
        return color534;
    }

    public static final long getColor465(){
        return color465;
    }

    public static final long getColor16(){
        return color16;
    }

    public static final long getColor583(){
        return color583;
    }

    /**
     * Equal to getColor6(), because color42 passes the same literal as color6.
     */
    public static final long getColor42(){
        return color42;
    }

    public static final long getColor130(){
        return color130;
    }

    public static final long getColor427(){
        return color427;
    }

    public static final long getColor359(){
        return color359;
    }

    public static final long getColor194(){
        return color194;
    }

    public static final long getColor278(){
        return color278;
    }

    public static final long getColor301(){
        return color301;
    }

    public static final long getColor115(){
        return color115;
    }

    public static final long getColor532(){
        return color532;
    }

    public static final long getColor481(){
        return color481;
    }

    public static final long getColor36(){
        return color36;
    }

    public static final long getColor585(){
        return color585;
    }

    public static final long getColor44(){
        return color44;
    }

    public static final long getColor132(){
        return color132;
    }

    /**
     * Equal to getColor123() and getColor591(), among others.
     */
    public static final long getColor429(){
        return color429;
    }

    public static final long getColor347(){
        return color347;
    }

    public static final long getColor162(){
        return color162;
    }

    public static final long getColor250(){
        return color250;
    }

    public static final long getColor285(){
        return color285;
    }

    public static final long getColor89(){
        return color89;
    }

    public static final long getColor520(){
        return color520;
    }

    public static final long getColor459(){
        return color459;
    }

    /**
     * Equal to getColor6(); color10 repeats color6's literal exactly.
     */
    public static final long getColor10(){
        return color10;
    }

    public static final long getColor601(){
        return color601;
    }

    public static final long getColor64(){
        return color64;
    }

    public static final long getColor152(){
        return color152;
    }

    /**
     * Equal to getColor121(), getColor523() and getColor541().
     */
    public static final long getColor445(){
        return color445;
    }

    public static final long getColor367(){
        return color367;
    }

    public static final long getColor164(){
        return color164;
    }

    public static final long getColor252(){
        return color252;
    }

    public static final long getColor287(){
        return color287;
    }

    public static final long getColor91(){
        return color91;
    }

    public static final long getColor522(){
        return color522;
    }

    public static final long getColor461(){
        return color461;
    }

    public static final long getColor12(){
        return color12;
    }

    public static final long getColor599(){
        return color599;
    }

    public static final long getColor62(){
        return color62;
    }

    public static final long getColor150(){
        return color150;
    }

    /**
     * Equal to getColor129(), getColor141() and getColor539().
     */
    public static final long getColor443(){
        return color443;
    }

    public static final long getColor349(){
        return color349;
    }

    public static final long getColor184(){
        return color184;
    }

    public static final long getColor272(){
        return color272;
    }

    public static final long getColor307(){
        return color307;
    }

    public static final long getColor111(){
        return color111;
    }

    public static final long getColor538(){
        return color538;
    }

    /**
     * Equal to getColor1() and getColor459().
     */
    public static final long getColor477(){
        return color477;
    }

    public static final long getColor32(){
        return color32;
    }

    public static final long getColor593(){
        return color593;
    }

    public static final long getColor46(){
        return color46;
    }

    public static final long getColor139(){
        return color139;
    }

    public static final long getColor369(){
        return color369;
    }

    public static final long getColor182(){
        return color182;
    }

    public static final long getColor270(){
        return color270;
    }

    public static final long getColor305(){
        return color305;
    }

    /**
     * Equal to getColor101(), getColor108() and getColor499().
     */
    public static final long getColor109(){
        return color109;
    }

    public static final long getColor536(){
        return color536;
    }

    public static final long getColor475(){
        return color475;
    }

    public static final long getColor30(){
        return color30;
    }

    public static final long getColor609(){
        return color609;
    }

    public static final long getColor48(){
        return color48;
    }

    public static final long getColor159(){
        return color159;
    }

    /**
     * Equal to getColor365() and getColor369().
     */
    public static final long getColor343(){
        return color343;
    }

    public static final long getColor166(){
        return color166;
    }

    public static final long getColor259(){
        return color259;
    }

    public static final long getColor295(){
        return color295;
    }

    public static final long getColor391(){
        return color391;
    }

    public static final long getColor530(){
        return color530;
    }

    public static final long getColor495(){
        return color495;
    }

    public static final long getColor19(){
        return color19;
    }

    public static final long getColor587(){
        return color587;
    }

    public static final long getColor68(){
        return color68;
    }

    public static final long getColor140(){
        return color140;
    }

    public static final long getColor345(){
        return color345;
    }

    public static final long getColor168(){
        return color168;
    }

    public static final long getColor279(){
        return color279;
    }

    public static final long getColor315(){
        return color315;
    }

    /**
     * Equal to getColor371(), getColor447() and the other fields in that literal group.
     */
    public static final long getColor413(){
        return color413;
    }

    public static final long getColor546(){
        return color546;
    }

    public static final long getColor511(){
        return color511;
    }

    public static final long getColor39(){
        return color39;
    }

    public static final long getColor589(){
        return color589;
    }

    public static final long getColor66(){
        return color66;
    }

    public static final long getColor160(){
        return color160;
    }

    public static final long getColor365(){
        return color365;
    }

    public static final long getColor188(){
        return color188;
    }

    public static final long getColor260(){
        return color260;
    }

    public static final long getColor297(){
        return color297;
    }

    public static final long getColor392(){
        return color392;
    }

    public static final long getColor524(){
        return color524;
    }

    /**
     * Equal to getColor348(); color496 is part of the same fifteen-field group as color528.
     */
    public static final long getColor496(){
        return color496;
    }

    public static final long getColor20(){
        return color20;
    }

    public static final long getColor605(){
        return color605;
    }

    public static final long getColor54(){
        return color54;
    }

    public static final long getColor121(){
        return color121;
    }

    public static final long getColor363(){
        return color363;
    }

    public static final long getColor186(){
        return color186;
    }

    public static final long getColor280(){
        return color280;
    }

    public static final long getColor317(){
        return color317;
    }

    public static final long getColor414(){
        return color414;
    }

    public static final long getColor526(){
        return color526;
    }

    public static final long getColor512(){
        return color512;
    }

    public static final long getColor40(){
        return color40;
    }

    public static final long getColor603(){
        return color603;
    }

    public static final long getColor74(){
        return color74;
    }

    public static final long getColor123(){
        return color123;
    }

    /**
     * Equal to getColor174() and getColor176().
     */
    public static final long getColor213(){
        return color213;
    }

    public static final long getColor176(){
        return color176;
    }

    public static final long getColor241(){
        return color241;
    }

    public static final long getColor289(){
        return color289;
    }

    public static final long getColor376(){
        return color376;
    }

    public static final long getColor542(){
        return color542;
    }

    public static final long getColor484(){
        return color484;
    }

    /**
     * Equal to getColor459() and getColor477(), because the three fields pass the same literal.
     */
    public static final long getColor1(){
        return color1;
    }

    public static final long getColor334(){
        return color334;
    }

    public static final long getColor56(){
        return color56;
    }

    public static final long getColor143(){
        return color143;
    }

    public static final long getColor233(){
        return color233;
    }

    public static final long getColor196(){
        return color196;
    }

    public static final long getColor243(){
        return color243;
    }

    public static final long getColor291(){
        return color291;
    }

    public static final long getColor378(){
        return color378;
    }

    public static final long getColor540(){
        return color540;
    }

    public static final long getColor486(){
        return color486;
    }

    /**
     * color3's literal is not repeated by any other field, so no other getter returns an equal
     * value.
     */
    public static final long getColor3(){
        return color3;
    }

    public static final long getColor331(){
        return color331;
    }

    public static final long getColor76(){
        return color76;
    }

    public static final long getColor141(){
        return color141;
    }

    public static final long getColor214(){
        return color214;
    }

    public static final long getColor178(){
        return color178;
    }

    public static final long getColor263(){
        return color263;
    }

    public static final long getColor311(){
        return color311;
    }

    public static final long getColor400(){
        return color400;
    }

    public static final long getColor515(){
        return color515;
    }

    public static final long getColor502(){
        return color502;
    }

    public static final long getColor23(){
        return color23;
    }

    public static final long getColor332(){
        return color332;
    }

    public static final long getColor50(){
        return color50;
    }

    public static final long getColor125(){
        return color125;
    }

    public static final long getColor234(){
        return color234;
    }

    public static final long getColor198(){
        return color198;
    }

    public static final long getColor261(){
        return color261;
    }

    public static final long getColor309(){
        return color309;
    }

    public static final long getColor398(){
        return color398;
    }

    public static final long getColor517(){
        return color517;
    }

    /**
     * Equal to getColor84(), getColor111(), getColor486() and getColor504().
     */
    public static final long getColor500(){
        return color500;
    }

    public static final long getColor21(){
        return color21;
    }

    public static final long getColor329(){
        return color329;
    }

    public static final long getColor52(){
        return color52;
    }

    public static final long getColor127(){
        return color127;
    }

    public static final long getColor202(){
        return color202;
    }

    public static final long getColor170(){
        return color170;
    }

    public static final long getColor245(){
        return color245;
    }

    public static final long getColor327(){
        return color327;
    }

    public static final long getColor380(){
        return color380;
    }

    public static final long getColor533(){
        return color533;
    }

    public static final long getColor488(){
        return color488;
    }

    /**
     * Equal to getColor507().
     */
    public static final long getColor5(){
        return color5;
    }

    public static final long getColor333(){
        return color333;
    }

    public static final long getColor72(){
        return color72;
    }

    public static final long getColor147(){
        return color147;
    }

    public static final long getColor204(){
        return color204;
    }

    public static final long getColor172(){
        return color172;
    }

    public static final long getColor247(){
        return color247;
    }

    public static final long getColor323(){
        return color323;
    }

    public static final long getColor382(){
        return color382;
    }

    /**
     * color531's literal is not repeated elsewhere in the table.
     */
    public static final long getColor531(){
        return color531;
    }

    public static final long getColor490(){
        return color490;
    }

    public static final long getColor7(){
        return color7;
    }

    public static final long getColor330(){
        return color330;
    }

    public static final long getColor70(){
        return color70;
    }

    public static final long getColor145(){
        return color145;
    }

    public static final long getColor224(){
        return color224;
    }

    public static final long getColor192(){
        return color192;
    }

    public static final long getColor267(){
        return color267;
    }

    public static final long getColor325(){
        return color325;
    }

    public static final long getColor404(){
        return color404;
    }

    public static final long getColor519(){
        return color519;
    }

    public static final long getColor506(){
        return color506;
    }

    public static final long getColor27(){
        return color27;
    }

    /**
     * Equal to getColor51(), getColor457(), getColor463() and getColor474().
     */
    public static final long getColor559(){
        return color559;
    }

    public static final long getColor59(){
        return color59;
    }

    public static final long getColor133(){
        return color133;
    }

    public static final long getColor222(){
        return color222;
    }

    public static final long getColor190(){
        return color190;
    }

    public static final long getColor265(){
        return color265;
    }

    public static final long getColor321(){
        return color321;
    }

    public static final long getColor402(){
        return color402;
    }

    public static final long getColor521(){
        return color521;
    }

    public static final long getColor504(){
        return color504;
    }

    public static final long getColor25(){
        return color25;
    }

    public static final long getColor575(){
        return color575;
    }

    public static final long getColor79(){
        return color79;
    }

    public static final long getColor153(){
        return color153;
    }

    public static final long getColor206(){
        return color206;
    }

    public static final long getColor179(){
        return color179;
    }

    public static final long getColor255(){
        return color255;
    }

    public static final long getColor97(){
        return color97;
    }

    public static final long getColor388(){
        return color388;
    }

    public static final long getColor537(){
        return color537;
    }

    public static final long getColor498(){
        return color498;
    }

    public static final long getColor13(){
        return color13;
    }

    /**
     * Equal to getColor348(), getColor562() and the rest of that group.
     */
    public static final long getColor560(){
        return color560;
    }

    public static final long getColor60(){
        return color60;
    }

    public static final long getColor135(){
        return color135;
    }

    public static final long getColor208(){
        return color208;
    }

    public static final long getColor199(){
        return color199;
    }

    public static final long getColor275(){
        return color275;
    }

    public static final long getColor117(){
        return color117;
    }

    public static final long getColor410(){
        return color410;
    }

    /**
     * color535's literal appears only once in the table.
     */
    public static final long getColor535(){
        return color535;
    }

    public static final long getColor514(){
        return color514;
    }

    public static final long getColor33(){
        return color33;
    }

    public static final long getColor576(){
        return color576;
    }

    public static final long getColor80(){
        return color80;
    }

    public static final long getColor155(){
        return color155;
    }

    public static final long getColor228(){
        return color228;
    }

    public static final long getColor180(){
        return color180;
    }

    public static final long getColor257(){
        return color257;
    }

    public static final long getColor98(){
        return color98;
    }

    public static final long getColor390(){
        return color390;
    }

    public static final long getColor529(){
        return color529;
    }

    public static final long getColor492(){
        return color492;
    }

    /**
     * color15's literal is not repeated by any other field.
     */
    public static final long getColor15(){
        return color15;
    }

    public static final long getColor548(){
        return color548;
    }

    public static final long getColor41(){
        return color41;
    }

    public static final long getColor129(){
        return color129;
    }

    public static final long getColor226(){
        return color226;
    }

    public static final long getColor200(){
        return color200;
    }

    public static final long getColor277(){
        return color277;
    }

    public static final long getColor118(){
        return color118;
    }

    public static final long getColor412(){
        return color412;
    }

    public static final long getColor545(){
        return color545;
    }

    public static final long getColor494(){
        return color494;
    }

    public static final long getColor35(){
        return color35;
    }

    /**
     * Equal to getColor454(), getColor469(), getColor472() and getColor568().
     */
    public static final long getColor550(){
        return color550;
    }

    public static final long getColor43(){
        return color43;
    }

    public static final long getColor131(){
        return color131;
    }

    public static final long getColor351(){
        return color351;
    }

    public static final long getColor216(){
        return color216;
    }

    public static final long getColor161(){
        return color161;
    }

    public static final long getColor249(){
        return color249;
    }

    public static final long getColor82(){
        return color82;
    }

    public static final long getColor384(){
        return color384;
    }

    public static final long getColor523(){
        return color523;
    }

    public static final long getColor510(){
        return color510;
    }

    public static final long getColor9(){
        return color9;
    }

    /**
     * Equal to getColor549().
     */
    public static final long getColor566(){
        return color566;
    }

    public static final long getColor63(){
        return color63;
    }

    public static final long getColor151(){
        return color151;
    }

    public static final long getColor371(){
        return color371;
    }

    public static final long getColor236(){
        return color236;
    }

    public static final long getColor163(){
        return color163;
    }

    public static final long getColor251(){
        return color251;
    }

    public static final long getColor84(){
        return color84;
    }

    public static final long getColor386(){
        return color386;
    }

    public static final long getColor525(){
        return color525;
    }

    public static final long getColor508(){
        return color508;
    }

    public static final long getColor11(){
        return color11;
    }

    /**
     * Equal to getColor547(), getColor554() and getColor569().
     */
    public static final long getColor564(){
        return color564;
    }

    public static final long getColor61(){
        return color61;
    }

    public static final long getColor149(){
        return color149;
    }

    public static final long getColor352(){
        return color352;
    }

    public static final long getColor218(){
        return color218;
    }

    public static final long getColor183(){
        return color183;
    }

    public static final long getColor271(){
        return color271;
    }

    public static final long getColor104(){
        return color104;
    }

    public static final long getColor408(){
        return color408;
    }

    public static final long getColor541(){
        return color541;
    }

    /**
     * Equal to getColor81(), getColor490() and getColor501().
     */
    public static final long getColor483(){
        return color483;
    }

    public static final long getColor31(){
        return color31;
    }

    public static final long getColor552(){
        return color552;
    }

    public static final long getColor45(){
        return color45;
    }

    public static final long getColor431(){
        return color431;
    }

    public static final long getColor372(){
        return color372;
    }

    public static final long getColor238(){
        return color238;
    }

    public static final long getColor181(){
        return color181;
    }

    public static final long getColor269(){
        return color269;
    }

    public static final long getColor102(){
        return color102;
    }

    public static final long getColor406(){
        return color406;
    }

    public static final long getColor539(){
        return color539;
    }

    /**
     * Equal to getColor104(), getColor112() and getColor502().
     */
    public static final long getColor485(){
        return color485;
    }

    public static final long getColor29(){
        return color29;
    }

    public static final long getColor554(){
        return color554;
    }

    public static final long getColor47(){
        return color47;
    }

    public static final long getColor447(){
        return color447;
    }

    public static final long getColor336(){
        return color336;
    }

    public static final long getColor210(){
        return color210;
    }

    public static final long getColor165(){
        return color165;
    }

    public static final long getColor293(){
        return color293;
    }

    public static final long getColor86(){
        return color86;
    }

    public static final long getColor393(){
        return color393;
    }

    public static final long getColor463(){
        return color463;
    }

    public static final long getColor501(){
        return color501;
    }

    public static final long getColor328(){
        return color328;
    }

    /**
     * Equal to getColor553().
     */
    public static final long getColor570(){
        return color570;
    }

    public static final long getColor67(){
        return color67;
    }

    public static final long getColor432(){
        return color432;
    }

    public static final long getColor338(){
        return color338;
    }

    public static final long getColor212(){
        return color212;
    }

    public static final long getColor167(){
        return color167;
    }

    public static final long getColor313(){
        return color313;
    }

    public static final long getColor88(){
        return color88;
    }

    public static final long getColor415(){
        return color415;
    }

    public static final long getColor479(){
        return color479;
    }

    public static final long getColor499(){
        return color499;
    }

    public static final long getColor324(){
        return color324;
    }

    /**
     * Equal to getColor454() and the other fields in that group.
     */
    public static final long getColor568(){
        return color568;
    }

    public static final long getColor65(){
        return color65;
    }

    public static final long getColor448(){
        return color448;
    }

    public static final long getColor358(){
        return color358;
    }

    public static final long getColor232(){
        return color232;
    }

    public static final long getColor187(){
        return color187;
    }

    public static final long getColor294(){
        return color294;
    }

    public static final long getColor108(){
        return color108;
    }

    public static final long getColor394(){
        return color394;
    }

    public static final long getColor464(){
        return color464;
    }

    /**
     * color487's literal appears only once in the table.
     */
    public static final long getColor487(){
        return color487;
    }

    public static final long getColor326(){
        return color326;
    }

    public static final long getColor562(){
        return color562;
    }

    public static final long getColor53(){
        return color53;
    }

    public static final long getColor420(){
        return color420;
    }

    public static final long getColor356(){
        return color356;
    }

    public static final long getColor230(){
        return color230;
    }

    public static final long getColor185(){
        return color185;
    }

    public static final long getColor314(){
        return color314;
    }

    public static final long getColor106(){
        return color106;
    }

    public static final long getColor416(){
        return color416;
    }

    public static final long getColor480(){
        return color480;
    }

    public static final long getColor489(){
        return color489;
    }

    public static final long getColor322(){
        return color322;
    }

    /**
     * Equal to getColor346(), because color578 closes one copy of the repeating four-field run.
     */
    public static final long getColor578(){
        return color578;
    }

    public static final long getColor73(){
        return color73;
    }

    public static final long getColor422(){
        return color422;
    }

    public static final long getColor340(){
        return color340;
    }

    public static final long getColor219(){
        return color219;
    }

    public static final long getColor175(){
        return color175;
    }

    public static final long getColor282(){
        return color282;
    }

    public static final long getColor94(){
        return color94;
    }

    public static final long getColor375(){
        return color375;
    }

    public static final long getColor452(){
        return color452;
    }

    public static final long getColor505(){
        return color505;
    }

    public static final long getColor591(){
        return color591;
    }

    /**
     * Equal to getColor2().
     */
    public static final long getColor556(){
        return color556;
    }

    public static final long getColor55(){
        return color55;
    }

    public static final long getColor438(){
        return color438;
    }

    public static final long getColor342(){
        return color342;
    }

    public static final long getColor239(){
        return color239;
    }

    public static final long getColor195(){
        return color195;
    }

    public static final long getColor284(){
        return color284;
    }

    public static final long getColor114(){
        return color114;
    }

    public static final long getColor377(){
        return color377;
    }

    public static final long getColor454(){
        return color454;
    }

    public static final long getColor503(){
        return color503;
    }

    /**
     * Equal to getColor371(); color607 opens the final copy of the four-field run.
     */
    public static final long getColor607(){
        return color607;
    }

    public static final long getColor558(){
        return color558;
    }

    public static final long getColor75(){
        return color75;
    }

    public static final long getColor436(){
        return color436;
    }

    public static final long getColor362(){
        return color362;
    }

    public static final long getColor220(){
        return color220;
    }

    public static final long getColor177(){
        return color177;
    }

    public static final long getColor304(){
        return color304;
    }

    public static final long getColor96(){
        return color96;
    }

    public static final long getColor399(){
        return color399;
    }

    public static final long getColor470(){
        return color470;
    }

    public static final long getColor497(){
        return color497;
    }

    public static final long getColor592(){
        return color592;
    }

    /**
     * Equal to getColor461(), getColor478() and getColor557().
     */
    public static final long getColor574(){
        return color574;
    }

    public static final long getColor49(){
        return color49;
    }

    public static final long getColor424(){
        return color424;
    }

    public static final long getColor360(){
        return color360;
    }

    public static final long getColor240(){
        return color240;
    }

    public static final long getColor197(){
        return color197;
    }

    public static final long getColor302(){
        return color302;
    }

    public static final long getColor116(){
        return color116;
    }

    public static final long getColor397(){
        return color397;
    }

    public static final long getColor468(){
        return color468;
    }

    public static final long getColor513(){
        return color513;
    }

    /**
     * Equal to getColor346() and getColor610().
     */
    public static final long getColor608(){
        return color608;
    }

    public static final long getColor572(){
        return color572;
    }

    public static final long getColor51(){
        return color51;
    }

    public static final long getColor426(){
        return color426;
    }

    public static final long getColor348(){
        return color348;
    }

    public static final long getColor201(){
        return color201;
    }

    public static final long getColor169(){
        return color169;
    }

    public static final long getColor286(){
        return color286;
    }

    public static final long getColor90(){
        return color90;
    }

    public static final long getColor379(){
        return color379;
    }

    public static final long getColor456(){
        return color456;
    }

    /**
     * Equal to getColor509().
     */
    public static final long getColor491(){
        return color491;
    }

    public static final long getColor580(){
        return color580;
    }

    public static final long getColor547(){
        return color547;
    }

    public static final long getColor71(){
        return color71;
    }

    public static final long getColor442(){
        return color442;
    }

    public static final long getColor368(){
        return color368;
    }

    public static final long getColor203(){
        return color203;
    }

    public static final long getColor171(){
        return color171;
    }

    public static final long getColor288(){
        return color288;
    }

    public static final long getColor92(){
        return color92;
    }

    public static final long getColor381(){
        return color381;
    }

    public static final long getColor458(){
        return color458;
    }

    /**
     * Equal to getColor28() and getColor510().
     */
    public static final long getColor493(){
        return color493;
    }

    public static final long getColor582(){
        return color582;
    }

    public static final long getColor549(){
        return color549;
    }

    public static final long getColor69(){
        return color69;
    }

    public static final long getColor440(){
        return color440;
    }

    public static final long getColor350(){
        return color350;
    }

    public static final long getColor223(){
        return color223;
    }

    public static final long getColor191(){
        return color191;
    }

    public static final long getColor308(){
        return color308;
    }

    public static final long getColor112(){
        return color112;
    }

    public static final long getColor403(){
        return color403;
    }

    public static final long getColor474(){
        return color474;
    }

    public static final long getColor509(){
        return color509;
    }

    /**
     * Equal to getColor581() and getColor599().
     */
    public static final long getColor598(){
        return color598;
    }

    public static final long getColor565(){
        return color565;
    }

    public static final long getColor137(){
        return color137;
    }

    public static final long getColor434(){
        return color434;
    }

    public static final long getColor370(){
        return color370;
    }

    public static final long getColor221(){
        return color221;
    }

    public static final long getColor189(){
        return color189;
    }

    public static final long getColor306(){
        return color306;
    }

    public static final long getColor110(){
        return color110;
    }

    public static final long getColor401(){
        return color401;
    }

    public static final long getColor472(){
        return color472;
    }

    public static final long getColor507(){
        return color507;
    }

    public static final long getColor596(){
        return color596;
    }

    /**
     * Equal to getColor61().
     */
    public static final long getColor563(){
        return color563;
    }

    public static final long getColor157(){
        return color157;
    }

    public static final long getColor450(){
        return color450;
    }

    public static final long getColor344(){
        return color344;
    }

    public static final long getColor205(){
        return color205;
    }

    public static final long getColor253(){
        return color253;
    }

    public static final long getColor296(){
        return color296;
    }

    public static final long getColor99(){
        return color99;
    }

    public static final long getColor387(){
        return color387;
    }

    public static final long getColor466(){
        return color466;
    }

    public static final long getColor17(){
        return color17;
    }

    public static final long getColor584(){
        return color584;
    }

    /**
     * Equal to getColor41().
     */
    public static final long getColor551(){
        return color551;
    }

    public static final long getColor138(){
        return color138;
    }

    public static final long getColor428(){
        return color428;
    }

    public static final long getColor346(){
        return color346;
    }

    public static final long getColor207(){
        return color207;
    }

    public static final long getColor273(){
        return color273;
    }

    public static final long getColor316(){
        return color316;
    }

    public static final long getColor119(){
        return color119;
    }

    public static final long getColor409(){
        return color409;
    }

    public static final long getColor482(){
        return color482;
    }

    public static final long getColor37(){
        return color37;
    }

    /**
     * Equal to getColor597() and getColor600().
     */
    public static final long getColor586(){
        return color586;
    }

    public static final long getColor553(){
        return color553;
    }

    public static final long getColor158(){
        return color158;
    }

    public static final long getColor430(){
        return color430;
    }

    public static final long getColor366(){
        return color366;
    }

    public static final long getColor227(){
        return color227;
    }

    public static final long getColor254(){
        return color254;
    }

    public static final long getColor298(){
        return color298;
    }

    public static final long getColor100(){
        return color100;
    }

    public static final long getColor389(){
        return color389;
    }

    public static final long getColor460(){
        return color460;
    }

    public static final long getColor18(){
        return color18;
    }

    /**
     * Equal to getColor135() and getColor585().
     */
    public static final long getColor602(){
        return color602;
    }

    public static final long getColor569(){
        return color569;
    }

    public static final long getColor122(){
        return color122;
    }

    public static final long getColor446(){
        return color446;
    }

    public static final long getColor364(){
        return color364;
    }

    public static final long getColor225(){
        return color225;
    }

    public static final long getColor274(){
        return color274;
    }

    public static final long getColor318(){
        return color318;
    }

    public static final long getColor120(){
        return color120;
    }

    public static final long getColor411(){
        return color411;
    }

    public static final long getColor462(){
        return color462;
    }

    public static final long getColor38(){
        return color38;
    }

    /**
     * Equal to getColor586() and getColor597().
     */
    public static final long getColor600(){
        return color600;
    }

    public static final long getColor567(){
        return color567;
    }

    public static final long getColor124(){
        return color124;
    }

    public static final long getColor444(){
        return color444;
    }

    public static final long getColor353(){
        return color353;
    }

    public static final long getColor215(){
        return color215;
    }

    public static final long getColor242(){
        return color242;
    }

    public static final long getColor290(){
        return color290;
    }

    public static final long getColor81(){
        return color81;
    }

    public static final long getColor383(){
        return color383;
    }

    public static final long getColor478(){
        return color478;
    }

    public static final long getColor2(){
        return color2;
    }

    /**
     * Equal to getColor348() and the rest of that group.
     */
    public static final long getColor594(){
        return color594;
    }

    public static final long getColor561(){
        return color561;
    }

    public static final long getColor144(){
        return color144;
    }

    public static final long getColor419(){
        return color419;
    }

    public static final long getColor373(){
        return color373;
    }

    public static final long getColor235(){
        return color235;
    }

    public static final long getColor244(){
        return color244;
    }

    public static final long getColor292(){
        return color292;
    }

    public static final long getColor83(){
        return color83;
    }

    public static final long getColor385(){
        return color385;
    }

    public static final long getColor476(){
        return color476;
    }

    public static final long getColor4(){
        return color4;
    }

    /**
     * Equal to getColor346() and getColor608(); color610 is the last field declared.
     */
    public static final long getColor610(){
        return color610;
    }

    public static final long getColor577(){
        return color577;
    }

    public static final long getColor142(){
        return color142;
    }

    public static final long getColor421(){
        return color421;
    }

    public static final long getColor354(){
        return color354;
    }

    public static final long getColor217(){
        return color217;
    }

    public static final long getColor264(){
        return color264;
    }

    public static final long getColor312(){
        return color312;
    }

    public static final long getColor103(){
        return color103;
    }

    public static final long getColor407(){
        return color407;
    }

    public static final long getColor451(){
        return color451;
    }

    public static final long getColor24(){
        return color24;
    }

    /**
     * Equal to getColor2(), because color588 repeats color2's literal.
     */
    public static final long getColor588(){
        return color588;
    }

    public static final long getColor555(){
        return color555;
    }

    public static final long getColor126(){
        return color126;
    }

    public static final long getColor437(){
        return color437;
    }

    public static final long getColor374(){
        return color374;
    }

    public static final long getColor237(){
        return color237;
    }

    public static final long getColor262(){
        return color262;
    }

    public static final long getColor310(){
        return color310;
    }

    public static final long getColor101(){
        return color101;
    }

    public static final long getColor405(){
        return color405;
    }

    public static final long getColor453(){
        return color453;
    }

    public static final long getColor22(){
        return color22;
    }

    /**
     * Equal to getColor604().
     */
    public static final long getColor590(){
        return color590;
    }

    public static final long getColor557(){
        return color557;
    }

    public static final long getColor128(){
        return color128;
    }

    public static final long getColor435(){
        return color435;
    }

    public static final long getColor335(){
        return color335;
    }

    public static final long getColor209(){
        return color209;
    }

    public static final long getColor246(){
        return color246;
    }

    public static final long getColor299(){
        return color299;
    }

    public static final long getColor85(){
        return color85;
    }

    public static final long getColor527(){
        return color527;
    }

    public static final long getColor469(){
        return color469;
    }

    public static final long getColor6(){
        return color6;
    }

    /**
     * Equal to getColor29() and getColor589().
     */
    public static final long getColor606(){
        return color606;
    }

    public static final long getColor573(){
        return color573;
    }

    public static final long getColor148(){
        return color148;
    }

    public static final long getColor423(){
        return color423;
    }

    public static final long getColor337(){
        return color337;
    }

    public static final long getColor211(){
        return color211;
    }

    public static final long getColor248(){
        return color248;
    }

    public static final long getColor319(){
        return color319;
    }

    public static final long getColor87(){
        return color87;
    }

    public static final long getColor543(){
        return color543;
    }

    public static final long getColor467(){
        return color467;
    }

    public static final long getColor8(){
        return color8;
    }

    /**
     * Equal to getColor590().
     */
    public static final long getColor604(){
        return color604;
    }

    public static final long getColor571(){
        return color571;
    }

    public static final long getColor146(){
        return color146;
    }

    /**
     * Equal to getColor442(), because color425 and color442 share a literal.
     */
    public static final long getColor425(){
        return color425;
    }
}
