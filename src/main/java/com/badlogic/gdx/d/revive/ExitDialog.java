package com.badlogic.gdx.d.revive;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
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
 * Confirms leaving the current level at the cost of one life. The static field holds the most
 * recently built dialog.
 */
public class ExitDialog extends c_2 implements com.badlogic.gdx.o.b_2 {

    public static ExitDialog instance;
    private h resources = h.b();
    private Preferences playerData = q_2.b_4.g();
    private b_2 parent;
    private Image shadow;
    private Group panel;

    public ExitDialog(b_2 parent) {
        this.parent = parent;
        shadow = com.badlogic.gdx.v.h.a("common/shadowbg");
        shadow.setSize(parent.aa(), parent.ab());
        shadow.setPosition(-parent.W(), -parent.X());
        addActor(shadow);

        panel = new Group();
        addActor(panel);
        Image panelBg = new Image(resources.a("common/diban3"));
        panel.addActor(panelBg);
        panel.setSize(panelBg.getWidth(), panelBg.getHeight());
        panel.setPosition(e_2.a / 2, e_2.b_4 / 2, 1);

        Image panelTitleBg = new Image(resources.a("common/tongyong-di"));
        panelTitleBg.setPosition(panel.getWidth() / 2f, panelBg.getTop() - 15, 1);
        panel.addActor(panelTitleBg);

        Label title = r.f("Return?");
        title.setFontScale(1f);
        title.setSize(title.getPrefWidth(), title.getPrefHeight());
        title.setPosition(panelTitleBg.getX(1), panelTitleBg.getY(1) + 3, 1);
        panel.addActor(title);


        Group loseOne = new Group();
        // Without a transform, the group draws its children directly, so it must not be rotated or
        // scaled.
        loseOne.setTransform(false);

        Image life = com.badlogic.gdx.v.h.a("common/xin-sui");
        Label coinCount = r.e("-1");
        coinCount.setFontScale(1.3f);

        coinCount.setSize(coinCount.getPrefWidth(), coinCount.getPrefHeight());
        // The "-1" starts at the heart's right edge, 20 below the heart's vertical centre.
        coinCount.setPosition(life.getRight(), life.getY(Align.center) - 20, Align.left);

        loseOne.addActor(life);
        loseOne.addActor(coinCount);


        // The group is sized to heart width plus label width so that top-aligning it at the panel
        // centre centres both together.
        loseOne.setSize(coinCount.getPrefWidth() + life.getWidth(), life.getHeight());
        loseOne.setPosition(panel.getWidth() / 2f, title.getY() - 70, Align.top);
        panel.addActor(loseOne);


        Label loseLife = r.e("You will lose one life");
        loseLife.setAlignment(1);
        loseLife.setFontScale(0.7f);
        loseLife.setSize(loseLife.getPrefWidth(), loseLife.getPrefHeight());
        loseLife.setPosition(panel.getWidth() / 2f, loseOne.getY() - 30, Align.top);
        panel.addActor(loseLife);

        f btnNo = new f(resources.a("common/anniu-lanse1"), "noBtn", a_2.b_2.button);
        btnNo.a((com.badlogic.gdx.o.b_2) this);
        // No's bottom-right corner and Okay's bottom-left corner sit 20 either side of the centre,
        // leaving a 40 gap between the buttons.
        btnNo.setPosition(panel.getWidth() / 2f - 20, panelBg.getY() + 50, Align.bottomRight);
        panel.addActor(btnNo);

        Label btnNoText = r.a("No");
        btnNoText.setAlignment(1);
        btnNoText.setTouchable(Touchable.disabled);
        btnNoText.setSize(btnNoText.getPrefWidth(), btnNoText.getPrefHeight());
        btnNoText.setPosition(btnNo.getWidth() / 2f, btnNo.getHeight() / 2f, 1);
        btnNo.addActor(btnNoText);

        f btnOK = new f(resources.a("common/anniu-lv1"), "okayBtn", a_2.b_2.button);
        btnOK.a((com.badlogic.gdx.o.b_2) this);
        btnOK.setPosition(panel.getWidth() / 2f + 20, btnNo.getY(), Align.bottomLeft);
        panel.addActor(btnOK);

        Label btnOKText = r.a("Okay");
        btnOKText.setAlignment(1);
        btnOKText.setTouchable(Touchable.disabled);
        btnOKText.setSize(btnOKText.getPrefWidth(), btnOKText.getPrefHeight());
        btnOKText.setPosition(btnOK.getWidth() / 2f, btnOK.getHeight() / 2f, 1);
        btnOK.addActor(btnOKText);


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
        // Only the base hide runs here; the click handlers detach the dialog themselves.
        super.c();
    }

    @Override
    public void a(g event) {
        if ("noBtn".equals(event.b())) {
            // The flag on LevelScreen2 is cleared before the dialog closes.
            com.badlogic.gdx.s.e_2.instance.introPending = false;
            c();
            remove();

        }
        if ("okayBtn".equals(event.b())) {
            // Okay detaches the dialog without calling hide(). A missing "life" key is read as 0
            // before one is subtracted, and the result is flushed before the screen changes.
            remove();
            playerData.putInteger("life", playerData.getInteger("life", 0) - 1).flush();
            // Sounds are reset before switching to LevelScreen2.
            com.badlogic.gdx.p.g.a().h();
            q_2.b_4.a(com.badlogic.gdx.s.e_2.instance);

        }
    }
}
