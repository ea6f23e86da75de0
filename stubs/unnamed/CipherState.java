// Missing piece that lets the two (uncalled) cipher classes, BitsliceTransform and BitslicedSbox,
// compile: their shared state words. Nothing in the app creates or calls them.
package unnamed;

/**
 * The word fields that BitsliceTransform (w*) and BitslicedSbox (s*) read and update in place.
 */
final class CipherState {
    int w0, w1, w2, w3, w4, w6, w7, w8, w9, w10, w11, w12;
    int w13, w14, w15, w16, w17, w18, w19, w21, w22, w23, w24, w25;
    int w26, w27, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38;
    int w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w50, w51;
    int w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63;
    int w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75;
    int w76, w77, w78, w79, w80, w81, w82, w83, w85, w86, w87, w88;
    int w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
    int w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112;
    int w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w124, w125;
    int w126, w127, w128, w129, w130, w131, w132, w133, w134, w136, w137, w138;
    int w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    int w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162;
    int w163, w164, w165, w166, w167, w168, w169, w170, w171, w172, w173, w174;
    int w175, w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186;
    int w187, w188;
    int s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
    int s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24;
    int s25, s26, s27, s28, s29, s31, s32, s33, s34, s35, s36, s37;
    int s38, s39, s40, s41, s42, s44, s45, s47, s48, s49, s50, s52;
    int s53, s54, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65;
    int s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77;
    int s78, s79, s80, s81, s82, s84, s85, s86, s87, s88, s89, s91;
    int s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103;
    int s104, s105, s106, s107, s108, s110, s111, s112, s113, s114, s115, s116;
    int s117, s118, s119, s120, s121, s122, s123, s124, s125, s126, s127, s128;
    int s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140;
    int s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153;
    int s154, s155, s157, s158, s159, s160, s161, s162, s163, s164;
}
