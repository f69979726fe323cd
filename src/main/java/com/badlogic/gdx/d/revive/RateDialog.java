package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.a_2;
import com.badlogic.gdx.u.c_2;
import com.badlogic.gdx.u.b_2;
import com.badlogic.gdx.u.g;
import com.badlogic.gdx.u.f;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.r;

/**
 * Modal asking the player to rate the game. The static field holds the most recently built dialog.
 */
public class RateDialog extends c_2 implements com.badlogic.gdx.o.b_2 {

    public static RateDialog instance;
    h resources = h.b();
    b_2 parent;
    Image shadow;
    Group panel;
    f rateButton;

    public RateDialog(b_2 parent) {
        this.parent = parent;
        shadow = com.badlogic.gdx.v.h.a("common/shadowbg");
        shadow.setSize(parent.aa(), parent.ab());
        shadow.setPosition(-parent.W(), -parent.X());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.a("common/diban1"));
        panel.addActor(panelBg);
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(e_2.a / 2, e_2.b_4 / 2, 1);

        Image panelTitleBg = new Image(resources.a("common/tongyong-di"));
        // The title background's centre sits at the panel's horizontal middle, 15 below the panel
        // top. The title is centred on it and raised by 3.
        panelTitleBg.setPosition(panel.getWidth() / 2f, panelBg.getTop() - 15, 1);
        panel.addActor(panelTitleBg);

        Label title = r.f("Rate Us");
        title.setFontScale(1f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(panelTitleBg.getX(1), panelTitleBg.getY(1) + 3, 1);
        panel.addActor(title);


        Image star = com.badlogic.gdx.v.h.a("images/fivestar.png");
        star.setSize(star.getPrefWidth(), star.getPrefHeight());
        // Align 2 is top. The star and the three lines are stacked by their top edges, 40, 25, 15
        // and 15 below the element above.
        star.setPosition(panel.getWidth() / 2f, title.getY() - 40, 2);
        panel.addActor(star);

        String content = "If you like the game";
        Label paragraph = r.e(content);
        paragraph.setAlignment(1);
        paragraph.setSize(paragraph.getPrefWidth(), paragraph.getPrefHeight());
        paragraph.setPosition(panel.getWidth() / 2f, star.getY() - 25, 2);
        panel.addActor(paragraph);

        Label paragraph2 = r.e("Wound you please give");
        paragraph2.setAlignment(1);
        paragraph2.setSize(paragraph2.getPrefWidth(), paragraph2.getPrefHeight());
        paragraph2.setPosition(panel.getWidth() / 2f, paragraph.getY() - 15, 2);
        panel.addActor(paragraph2);

        Label paragraph3 = r.e("us 5 star");
        paragraph3.setAlignment(1);
        paragraph3.setSize(paragraph3.getPrefWidth(), paragraph3.getPrefHeight());
        paragraph3.setPosition(panel.getWidth() / 2f, paragraph2.getY() - 15, 2);
        panel.addActor(paragraph3);


        rateButton = new f(resources.a("common/anniu-lanse1"), "ratebtn", a_2.b_2.button);
        rateButton.a((com.badlogic.gdx.o.b_2) this);
        rateButton.setPosition(panel.getWidth() / 2f, panelBg.getY() + 45, Align.bottom);
        panel.addActor(rateButton);

        Label rateText = r.f("Rate");
        rateText.setAlignment(1);
        rateText.setSize(rateText.getPrefWidth(), rateText.getPrefHeight());
        rateText.setPosition(rateButton.getWidth() / 2f, rateButton.getHeight() / 2f, 1);
        // Not touchable, so a tap on the text still reaches the button.
        rateText.setTouchable(Touchable.disabled);
        rateButton.addActor(rateText);

        f closeBtn = new f(resources.a("common/guanbi-anniu"), "close", a_2.b_2.button);
        closeBtn.a((com.badlogic.gdx.o.b_2) this);
        closeBtn.setPosition(panelBg.getX(Align.right) - 25, panelBg.getY(Align.top) - 25, Align.center);
        panel.addActor(closeBtn);

        // Assigned last so the static field only ever refers to a fully built dialog.
        instance = this;
    }

    @Override
    public void a() {
        super.a();
        panel.setPosition(e_2.a / 2, parent.Z(), Align.bottom);
        panel.addAction(com.badlogic.gdx.utils.a_2.a(new Runnable() {
            @Override
            public void run() {
                // nothing to do once the panel is in place
            }
        }));
    }

    @Override
    public void c() {
        super.c();
        // Hiding also detaches the dialog from the stage. A later remove() on an actor with no
        // parent does nothing.
        remove();
    }

    @Override
    public void a(g event) {
        if ("close".equals(event.b())) {
            c();
            remove();
        }
        if ("ratebtn".equals(event.b())) {
            c();
            remove();
            // The rating request is made only after the dialog has been taken off the stage.
            q_2.b_4.rate();

        }
    }
}
