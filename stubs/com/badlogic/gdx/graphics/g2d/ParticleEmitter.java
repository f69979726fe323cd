package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;

/**
 * Stand-in for libGDX's ParticleEmitter. An emitter emits `emission` particles per
 * second for `duration` seconds (over and over when continuous); each particle flies out from the
 * emitter position in a random direction (MathUtils.random, so seeded runs repeat) at `speed`
 * units per second and lives `life` seconds. It runs from construction; start() restarts it.
 */
public class ParticleEmitter {
    private final TextureRegion region;
    private final float duration;
    private final float life;
    private final float emission;
    private final float speed;
    private final float size;
    private final boolean continuous;

    private float x;
    private float y;
    private float durationTimer;
    private float emissionCarry;
    private boolean firstUpdate = true;

    // Live particles, packed: x, y, velocityX, velocityY, age.
    private float[] particles = new float[5 * 16];
    private int activeCount;

    /** One second of 20 particles per second, each 16 units, living 0.5 s at 60 units/s. */
    public ParticleEmitter(TextureRegion region) {
        this(region, 1.0f, 0.5f, 20.0f, 60.0f, 16.0f, false);
    }

    public ParticleEmitter(TextureRegion region, float duration, float life, float emission, float speed, float size, boolean continuous) {
        this.region = region;
        this.duration = duration;
        this.life = life;
        this.emission = emission;
        this.speed = speed;
        this.size = size;
        this.continuous = continuous;
    }

    public void start() {
        durationTimer = 0.0f;
        emissionCarry = 0.0f;
        firstUpdate = true;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void update(float delta) {
        age(delta);
        if (firstUpdate) {
            firstUpdate = false;
            addParticle();
        }
        if (durationTimer >= duration) {
            if (!continuous) {
                return;
            }
            durationTimer = 0.0f;
        }
        durationTimer += delta;
        emissionCarry += emission * delta;
        while (emissionCarry >= 1.0f) {
            emissionCarry -= 1.0f;
            addParticle();
        }
    }

    // Moves every particle and drops the ones that outlived `life`.
    private void age(float delta) {
        int kept = 0;
        for (int index = 0; index < activeCount; index++) {
            int from = index * 5;
            float age = particles[from + 4] + delta;
            if (age >= life) {
                continue;
            }
            int to = kept * 5;
            particles[to] = particles[from] + particles[from + 2] * delta;
            particles[to + 1] = particles[from + 1] + particles[from + 3] * delta;
            particles[to + 2] = particles[from + 2];
            particles[to + 3] = particles[from + 3];
            particles[to + 4] = age;
            kept++;
        }
        activeCount = kept;
    }

    private void addParticle() {
        if ((activeCount + 1) * 5 > particles.length) {
            particles = Arrays.copyOf(particles, particles.length * 2);
        }
        float angle = MathUtils.random(0.0f, 360.0f);
        int at = activeCount * 5;
        particles[at] = x;
        particles[at + 1] = y;
        particles[at + 2] = MathUtils.cosDeg(angle) * speed;
        particles[at + 3] = MathUtils.sinDeg(angle) * speed;
        particles[at + 4] = 0.0f;
        activeCount++;
    }

    /** Draws each live particle as a size x size quad centred on it. */
    public void draw(Batch batch) {
        if (region == null) {
            return;
        }
        for (int index = 0; index < activeCount; index++) {
            batch.draw(region, particles[index * 5] - size / 2.0f, particles[index * 5 + 1] - size / 2.0f, size, size);
        }
    }

    /** Done emitting (never, when continuous) and every particle has died. */
    public boolean isComplete() {
        return !continuous && durationTimer >= duration && activeCount == 0;
    }
}
