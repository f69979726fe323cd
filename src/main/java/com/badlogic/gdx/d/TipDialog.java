package com.badlogic.gdx.d;

import guard.runtime.check.TamperGuard;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.LabelFactory;

public class TipDialog {
	public static void showTip(String text, com.badlogic.gdx.u.BaseStage stage) {
		TamperGuard.guard(TamperGuard.probe() ? 1
				: 0);com.badlogic.gdx.r.a.e_2 dlg = new com.badlogic.gdx.r.a.e_2();
		dlg.e(false);
		dlg.a(i.disabled);
		com.badlogic.gdx.r.a.b.c_2 bg = com.badlogic.gdx.v.ImageFactory.createImage(
				"tishidi");

		// Bg is sized from the stage before dlg takes its size from bg, so this order must stay.
		bg.g(stage.getVisibleWidth(), stage.getVisibleHeight());
		bg.a(af.fillX);
		dlg.g(bg.d(), bg.e());
		bg.a(dlg.G() / 2, dlg.H() / 2,
				1);
		dlg.c(bg);

		com.badlogic.gdx.r.a.b.d_2 label = LabelFactory.createButtonLabel(text);
		label.j(1f);
		label.g(label.d(), label.e());
		label.a(dlg.G() / 2, dlg.H() / 2,
				1);
		dlg.c(label);
		dlg.a(stage.i() / 2,
				stage.j() / 2, 1);

		// Each call adds a separate group. Several messages shown at once are stacked at the same
		// centre.
		stage.b(dlg);
		
		dlg.a(com.badlogic.gdx.r.a.a.a_2
				.a(
						1f,
						com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2
								.e(0f, 1f), com.badlogic.gdx.r.a.a.a_2
								.a())));
	}
}
