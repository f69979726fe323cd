package com.badlogic.gdx.target;

import com.badlogic.gdx.q_2;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.p.h;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.j.a_2;
import com.badlogic.gdx.d.revive.ReviveDialog;
import com.badlogic.gdx.utils.r;
import com.badlogic.gdx.utils.s;
import com.badlogic.gdx.u.g;
import com.badlogic.gdx.u.f;

/**
 * Life counter with a refill countdown. The optional add button calls refreshState on the
 * ReviveDialog listener.
 */
public class LifeDialog extends Group implements com.badlogic.gdx.o.b_2 {
    private h assets = h.b();
    private f addButton;
    private Image lifeImage;
    private Label lifeLabel;
    private Label statusLabel;
    private Preferences gameData = q_2.b_4.g();
    private ReviveDialog listener;

    public LifeDialog(ReviveDialog listener, boolean showAddButton) {
        super();
        this.listener = listener;

        Image bg = com.badlogic.gdx.v.h.a("common/jingbi-bg");
        addActor(bg);

        this.lifeImage = com.badlogic.gdx.v.h.a("level/shengmin");
        // The icon overhangs the bottom-left corner, and the life count is drawn centred on it.
        this.lifeImage.setPosition(-6, -4);
        addActor(this.lifeImage);

        this.lifeLabel = r.c("" + gameData.getInteger("life", 0));
        this.lifeLabel.setAlignment(1);
        this.lifeLabel.setPosition(this.lifeImage.getX(1), this.lifeImage.getY(1), 1);
        addActor(lifeLabel);

        // Act replaces this text every frame.
        this.statusLabel = r.c("Full");
        this.statusLabel.setAlignment(1);
        this.statusLabel.setPosition(bg.getWidth() / 2 + 3, bg.getHeight() / 2, 1);
        addActor(this.statusLabel);

        if(showAddButton) {
            this.addButton = new f(assets.a("common/zengjia-anniu"), "", a_2.b_2.button);
            this.addButton.setPosition(bg.getWidth() - this.addButton.getWidth() + 10, -22);
            this.addButton.a((com.badlogic.gdx.o.b_2) this);
            addActor(this.addButton);
        }

        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(1);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Five or more lives counts as full, which shows "Full" and blocks the add button. Below
        // five, the LifeTimer countdown is shown and the button accepts taps again.
        if(gameData.getInteger("life", 0) >= 5) {
            this.statusLabel.setText("Full");
            if(this.addButton != null) this.addButton.setTouchable(Touchable.disabled);
        } else {
            this.statusLabel.setText(s.a());
            if(this.addButton != null) this.addButton.setTouchable(Touchable.enabled);
        }

        // The life count is re-read every frame from the "life" preference and is 0 when unset.
        this.lifeLabel.setText("" + gameData.getInteger("life", 0));
    }

    @Override
    public void a(g clickedButton) {
        // Any button routed here triggers the call, and only the add button registers this
        // listener.
        if(listener != null) {
            listener.a();
        }
    }
}
