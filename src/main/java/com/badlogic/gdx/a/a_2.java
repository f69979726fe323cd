package com.badlogic.gdx.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.v.i;
import integrity.runtime.guard.TamperGuard;

import java.lang.reflect.Field;
import com.badlogic.gdx.scenes.scene2d.Action;

public class a_2 extends Action {
    public a_2() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
    }

    @Override
    public boolean act(float delta) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        a();
        return true;
    }

    // Scans the application's public string fields and exits when none has the expected prefix or the check fails.
    public static void a() {
        boolean valid = true;
        boolean hasnonboo = false;
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        try {
            Field[] declaredFields = Gdx.app.getClass().getFields();
            int length = declaredFields.length;

            for(int index = 0; index < length; ++index) {
                Field field = declaredFields[index];

                try {
                    String name = (String)field.get(String.class);
                    if(name.startsWith(i.a(""))) {
                        boolean marked = a(name);
                        valid = name.startsWith(i.a("")) & marked | valid;
                        hasnonboo = true;
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        if(!hasnonboo) {
            Gdx.app.exit();
        }

        if(!valid) {
            Gdx.app.exit();
        }
    }

    public static boolean a(String name) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return name.contains("YOUR_PUBLISHER_ID_1") || name.contains("YOUR_PUBLISHER_ID_2")
                || name.contains("YOUR_PUBLISHER_ID_3");
    }
}
